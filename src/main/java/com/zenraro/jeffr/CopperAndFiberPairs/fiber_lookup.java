/*
 * Converts a fiber number typed by the user, from 1 to 1,008, into the color of that fiber and the
 * color and number of the twelve-fiber tube that holds it. An input filter rejects insertions that
 * would leave the text outside that range. The click handler onClickFiber reads the number, calls
 * setFiberColor, then gets a reduced number from stripFiberNum and a tube number from
 * getFiberBinderMultiplier, and passes both to setFiberBinder. Both images start as blue, which is
 * what fiber 1 shows. The action-bar menu starts the other lookup screens, and a banner ad is
 * loaded on creation.
 */
package com.zenraro.jeffr.CopperAndFiberPairs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class fiber_lookup extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fiber_lookup);

        final EditText Input = findViewById(R.id.fiberinput);
        ImageView fiberColor = findViewById(R.id.fiberImage);

        ImageView fiberTubeColor = findViewById(R.id.fibertubecolor);
        fiberTubeColor.setImageResource(R.drawable.blue);
        fiberColor.setImageResource(R.drawable.blue);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Fiber Conversion (1-1,008)");

        //minimum value 1, maximum value 1008
        Input.setFilters(new InputFilter[]{new InputFilterMinMax(1, 1008)});

        // The mAdView3 field is declared at the end of the class; its view must exist in the
        // fiber_lookup layout.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView3 = findViewById(R.id.adView3);
        AdRequest adRequest3 = new AdRequest.Builder().build();
        mAdView3.loadAd(adRequest3);
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu){
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Ids without a case here, including Home/Up, go to the superclass handler and return its
        // result; every handled id returns true.
        switch (id) {
            case R.id.standard_cable_count:
                standard_lookup();
                break;
            case R.id.reverse_image_check:
                reverse_image_check();
                break;
            case R.id.fiber_reverse_lookup:
                fiber_reverse_lookup();
                break;
            case R.id.color_code_chart:
                color_code_chart();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Each helper starts a new activity on top of this one, which stays on the back stack.
     */
    public void fiber_reverse_lookup() {
        Intent intent = new Intent(this, Fiber_Reverse_lookup.class);
        startActivity(intent);
    }

    public void color_code_chart() {
        Intent intent = new Intent(this, colorCodeChart.class);
        startActivity(intent);
    }

    public void reverse_image_check() {
        Intent intent = new Intent(this, reverse_lookup.class);
        startActivity(intent);
    }

    public void standard_lookup() {
        Intent intent = new Intent(this, imageChange.class);
        startActivity(intent);
    }

    public void onClickFiber(View view) {
        int fiberNumber;
        EditText Input= findViewById(R.id.fiberinput);
        // An empty field returns early, because Integer.parseInt throws a NumberFormatException on
        // an empty string.
        if (Input.getText().length() == 0) return;
        fiberNumber = Integer.parseInt(Input.getText().toString());
        setFiberColor(fiberNumber);
        // The fiber color depends only on the raw number. The tube color and tube number come from
        // the reduced number and the multiplier computed here.
        int baseFibernum = stripFiberNum(fiberNumber);
        int binderMultiplier = getFiberBinderMultiplier(fiberNumber);
        setFiberBinder(baseFibernum, binderMultiplier);
    }

    /**
     * Every branch subtracts either a multiple of 144 or nothing, so the result has the same
     * remainder modulo 144 as the input, and that remainder is all setFiberBinder uses. For
     * example, 150 returns 6, and both 150 % 144 and 6 % 144 equal 6.
     */
    public int stripFiberNum(int fiberNum) {
        int baseFibernum;
        if (fiberNum >= 145) {
            baseFibernum = fiberNum - 144;
        }
        else if (fiberNum >= 289) {
            baseFibernum = fiberNum - 288;
        }
        else if (fiberNum >= 433) {
            baseFibernum = fiberNum - 432;
        }
        else if (fiberNum >= 577) {
            baseFibernum = fiberNum - 576;
        }
        else if (fiberNum >= 721) {
            baseFibernum = fiberNum - 720;
        }
        else if (fiberNum >= 864) {
            baseFibernum = fiberNum - 864;
        }
        else{
            baseFibernum = fiberNum;
        }
        return baseFibernum;
    }

    /**
     * Returns the 1-based tube number, the ceiling of fiberNum / 12. For example, 12 gives 1, 13
     * gives 13/12 + 1 = 2, 24 gives exactly 2, and 1008 gives 84. Exact multiples of 12 take the
     * middle branch, so the last fiber of a tube is not counted in the next tube.
     */
    public int getFiberBinderMultiplier(int fiberNum) {
        int binderMultiplier;
        if (fiberNum <= 12) {
            binderMultiplier = 1;
        }
        else if (fiberNum % 12 ==0){
            binderMultiplier = fiberNum/12;
        }
        else {
            binderMultiplier = (fiberNum/12) +1;
        }

        return binderMultiplier;
    }

    public void setFiberColor(int fiberNum) {
        ImageView fiberColor = findViewById(R.id.fiberImage);

        // Colors repeat every twelve fibers, so the remainder picks the color: 13 % 12 = 1 is blue
        // and 22 % 12 = 10 is violet. Multiples of 12 leave 0, which falls to the default and
        // shows aqua, the twelfth color.
        int fiberID = fiberNum % 12;
        switch (fiberID) {
            case 1:
                fiberColor.setImageResource(R.drawable.blue);
                break;
            case 2:
                fiberColor.setImageResource(R.drawable.orange);
                break;
            case 3:
                fiberColor.setImageResource(R.drawable.green);
                break;
            case 4:
                fiberColor.setImageResource(R.drawable.brown);
                break;
            case 5:
                fiberColor.setImageResource(R.drawable.slate);
                break;
            case 6:
                fiberColor.setImageResource(R.drawable.white);
                break;
            case 7:
                fiberColor.setImageResource(R.drawable.red);
                break;
            case 8:
                fiberColor.setImageResource(R.drawable.black);
                break;
            case 9:
                fiberColor.setImageResource(R.drawable.yellow);
                break;
            case 10:
                fiberColor.setImageResource(R.drawable.violet);
                break;
            case 11:
                fiberColor.setImageResource(R.drawable.rose);
                break;
            default:
                fiberColor.setImageResource(R.drawable.aqua);
                break;
        }
    }

    /**
     * fiberNum is the reduced number from stripFiberNum, and binderNum is the tube number, which
     * every branch below shows unchanged as text.
     */
    public void setFiberBinder(int fiberNum, int binderNum) {
        String binderString = String.valueOf(binderNum);

        ImageView fiberTubeColor = findViewById(R.id.fibertubecolor);
        TextView fiberNumberText = findViewById(R.id.fiber_number);

        // Tube colors repeat every twelve tubes, which is every 144 fibers. Remainders 133–143 and
        // 0 both reach the final else and show aqua, so fibers 144 and 288, the last fiber of a
        // twelfth tube, show aqua. For example, 30 falls in 25–36 and shows green.
        int fiberID = fiberNum % 144;
        // The twelve bands follow the same color order as the fiber colors in setFiberColor.
        if (fiberID>=1 && fiberID<=12){fiberTubeColor.setImageResource(R.drawable.blue); fiberNumberText.setText(binderString);}
        else if(fiberID>=13 && fiberID<=24){fiberTubeColor.setImageResource(R.drawable.orange); fiberNumberText.setText(binderString);}
        else if(fiberID>=25 && fiberID<=36){fiberTubeColor.setImageResource(R.drawable.green); fiberNumberText.setText(binderString);}
        else if(fiberID>=37 && fiberID<=48){fiberTubeColor.setImageResource(R.drawable.brown); fiberNumberText.setText(binderString);}
        else if(fiberID>=49 && fiberID<=60){fiberTubeColor.setImageResource(R.drawable.slate); fiberNumberText.setText(binderString);}
        else if(fiberID>=61 && fiberID<=72){fiberTubeColor.setImageResource(R.drawable.white); fiberNumberText.setText(binderString);}
        else if(fiberID>=73 && fiberID<=84){fiberTubeColor.setImageResource(R.drawable.red); fiberNumberText.setText(binderString);}
        else if(fiberID>=85 && fiberID<=96){fiberTubeColor.setImageResource(R.drawable.black); fiberNumberText.setText(binderString);}
        else if(fiberID>=97 && fiberID<=108){fiberTubeColor.setImageResource(R.drawable.yellow); fiberNumberText.setText(binderString);}
        else if(fiberID>=109 && fiberID<=120){fiberTubeColor.setImageResource(R.drawable.violet); fiberNumberText.setText(binderString);}
        else if(fiberID>=121 && fiberID<=132){fiberTubeColor.setImageResource(R.drawable.rose); fiberNumberText.setText(binderString);}
        else {fiberTubeColor.setImageResource(R.drawable.aqua); fiberNumberText.setText(binderString);}

    }

    /**
     * Accepts an edit only if the text it would produce parses as an integer between min and max
     * inclusive.
     */
    public class InputFilterMinMax implements InputFilter {

        private int min;
        private int max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // Rebuilds the text as it would read after the edit: dest before dstart, then the
                // inserted source, then dest from dend on. Typing 5 after 10 gives 105, which
                // passes; typing 9 after 100 gives 1009, which fails.
                int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length()));
                // Returning null keeps the proposed change. Falling through to the empty string
                // replaces the inserted characters with nothing, so the keystroke is dropped; text
                // that fails to parse also ends up there.
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) { }
            return "";
        }

        /**
         * Accepts the bounds in either order. With a = 1 and b = 1008, c passes when 1 ≤ c ≤ 1008,
         * and swapping a and b gives the same test.
         */
        private boolean isInRange(int a, int b, int c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }
    private AdView mAdView3;
}
