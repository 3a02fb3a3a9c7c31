/*
 * Shows the color code for one copper pair number typed into a field limited to 1..6000. onCreate
 * wires the views, sets the InputFilterMinMax range and starts all three images at the colors of
 * pair 1. onClick reads the number and passes it through getTip and getRing for the pair image,
 * through setBinderImages for the binder within a 600-pair group, and through setsuperBinderImage
 * for the 600-pair group itself. The binder and super binder ImageViews are held in fields that
 * onCreate sets, so those two setters need onCreate to have run first. The options menu opens the
 * other lookup screens.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;

public class imageChange extends AppCompatActivity {

    /**
     * Set in onCreate and then used by setBinderImages and setsuperBinderImage; the pair image is
     * not kept here and is looked up again in setPairImage.
     */
    ImageView binderImage;
    ImageView superBinderImage;
    private Toolbar toolbar;

    // Add Banner Ad
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups would return
        // null.
        setContentView(R.layout.activity_image_change);
        // Gets a filter further down that rejects typed text that would leave a value outside
        // 1..6000.
        EditText Input = findViewById(R.id.pairinput);
        ImageView pairImage = findViewById(R.id.pairImage);
        binderImage = findViewById(R.id.binderImage);
        superBinderImage = findViewById(R.id.superBinderImage);
        // These three resources are the colors of pair 1 (white tip with blue ring, first binder,
        // first 600-pair group), so the screen shows a consistent result before the first click.
        pairImage.setImageResource(R.drawable.white_blue);
        binderImage.setImageResource(R.drawable.white_blue);
        superBinderImage.setImageResource(R.drawable.white);

        // Creating ToolBar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must come first so that getSupportActionBar returns this toolbar and
        // not null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Copper Pair Conversion");

        //Range filter input
        Input.setFilters(new InputFilter[]{ new InputFilterMinMax(1, 6000)});

        // Initialize AdMob
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Banner ad for the copper conversion page
        mAdView = findViewById(R.id.adView);
        // Default request with no extra targeting; the banner view comes from the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // inflate menu
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Each known item id starts its screen and reports the click as handled by returning true;
        // any other id, including Home/Up, goes to the superclass.
        switch (id) {
            case R.id.color_code_chart:
                color_code_chart();
                break;
            case R.id.fiber_reverse_lookup:
                fiber_reverse_lookup();
                break;
            case R.id.fiber_lookup:
                fiber_lookup();
                break;
            case R.id.reverse_image_check:
                reverse_image_check();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    /**
     * Each of the four navigation helpers starts one other activity on top of this one with an
     * explicit Intent and no extras.
     */
    public void fiber_reverse_lookup() {
        Intent intent = new Intent(this, Fiber_Reverse_lookup.class);
        startActivity(intent);
    }

    public void fiber_lookup() {
        Intent intent = new Intent(this, fiber_lookup.class);
        startActivity(intent);
    }

    public void color_code_chart() {
        Intent intent = new Intent(this, colorCodeChart.class);
        startActivity(intent);
    }

    public void reverse_image_check()
    {
        Intent intent = new Intent (this, reverse_lookup.class);
        startActivity(intent);
    }


    /**
     * Maps a pair number to a tip code 1..5 (white, red, black, yellow, violet in setPairImage)
     * from its place in a 25-pair group. pairNumber % 25 gives 1..24 inside the group and 0 for
     * its last pair. Example: 137 % 25 = 12, which falls in 11..15, so tip 3 (black); 25 % 25 = 0,
     * so tip 5 (violet).
     */
    public Integer getTip(Integer pairNumber) {
        Integer tipNumber = pairNumber % 25;

        HashMap<Integer, Integer> tipColors = new HashMap<>();
        //setup the tip colors hash map
        for (int i = 0; i < 26; i++) {
            // The table is rebuilt on every call; 1..5 map to 1, 6..10 to 2, 11..15 to 3, 16..20
            // to 4, and the else branch sends both 0 and 21..25 to 5.
            if (i > 0 && i <=5) tipColors.put(i, 1);
            else if (i >=6 && i <=10) tipColors.put(i, 2);
            else if (i >=11 && i <=15) tipColors.put(i, 3);
            else if (i >=16 && i <=20) tipColors.put(i, 4);
            else tipColors.put(i, 5);
        }
        //returns The Tip color of the pair
        return tipColors.get(tipNumber);

    }

    /**
     * tipNum picks the first color and ringNum the second. Ring 1..4 are blue, orange, green and
     * brown, and any other ring value falls to slate, just as any tip other than 1..4 falls to
     * violet. Example: tip 3 with ring 2 shows black_orange.
     */
    public void setPairImage(Integer tipNum, Integer ringNum) {
        ImageView pairImage = findViewById(R.id.pairImage);
        if (tipNum == 1) { //Tip Color is white
            if (ringNum == 1) pairImage.setImageResource(R.drawable.white_blue);
            else if (ringNum == 2) pairImage.setImageResource(R.drawable.white_orange);
            else if (ringNum == 3) pairImage.setImageResource(R.drawable.white_green);
            else if (ringNum == 4) pairImage.setImageResource(R.drawable.white_brown);
            else pairImage.setImageResource(R.drawable.white_slate);
        } else if (tipNum == 2) { //Tip Color is red
            if (ringNum == 1) pairImage.setImageResource(R.drawable.red_blue);
            else if (ringNum == 2) pairImage.setImageResource(R.drawable.red_orange);
            else if (ringNum == 3) pairImage.setImageResource(R.drawable.red_green);
            else if (ringNum == 4) pairImage.setImageResource(R.drawable.red_brown);
            else pairImage.setImageResource(R.drawable.red_slate);
        } else if (tipNum == 3) { //Tip Color is Black
            if (ringNum == 1) pairImage.setImageResource(R.drawable.black_blue);
            else if (ringNum == 2) pairImage.setImageResource(R.drawable.black_orange);
            else if (ringNum == 3) pairImage.setImageResource(R.drawable.black_green);
            else if (ringNum == 4) pairImage.setImageResource(R.drawable.black_brown);
            else pairImage.setImageResource(R.drawable.black_slate);
        } else if (tipNum == 4) { //Tip Color is Yellow
            if (ringNum == 1) pairImage.setImageResource(R.drawable.yellow_blue);
            else if (ringNum == 2) pairImage.setImageResource(R.drawable.yellow_orange);
            else if (ringNum == 3) pairImage.setImageResource(R.drawable.yellow_green);
            else if (ringNum == 4) pairImage.setImageResource(R.drawable.yellow_brown);
            else pairImage.setImageResource(R.drawable.yellow_slate);
        } else { // Tip Color is Violet
            if (ringNum == 1) pairImage.setImageResource(R.drawable.violet_blue);
            else if (ringNum == 2) pairImage.setImageResource(R.drawable.violet_orange);
            else if (ringNum == 3) pairImage.setImageResource(R.drawable.violet_green);
            else if (ringNum == 4) pairImage.setImageResource(R.drawable.violet_brown);
            else pairImage.setImageResource(R.drawable.violet_slate);
        }
    }

    /**
     * The ring color cycles every 5 pairs: a remainder of 1..4 keeps its value and 0 becomes 5,
     * slate in setPairImage. Example: 137 % 5 = 2 gives ring 2 (orange); 10 % 5 = 0 gives ring 5.
     */
    public Integer getRing(Integer pairNumber) {
        Integer ringNumber = pairNumber % 5;
        Integer ring;
        switch (ringNumber) {
            case 1:
                ring = 1;
                break;
            case 2:
                ring = 2;
                break;
            case 3:
                ring = 3;
                break;
            case 4:
                ring = 4;
                break;
            default:
                ring = 5;
                break;
        }
        return ring;
    }

    /**
     * Each binder holds 25 pairs, and 24 binders make one 600-pair group. The position inside the
     * group, pairNum % 600, therefore picks one of 24 binder colors in 25-wide bands. Example: 137
     * lies in 126..150, so red_blue; 737 % 600 = 137, so it is red_blue too.
     */
    public void setBinderImages(Integer pairNum) {
        Integer binderNumber = pairNum % 600;
        if (binderNumber >= 1 && binderNumber <= 25) {
            binderImage.setImageResource(R.drawable.white_blue);
        } else if (binderNumber >= 26 && binderNumber <= 50) {
            binderImage.setImageResource(R.drawable.white_orange);
        } else if (binderNumber >= 51 && binderNumber <= 75) {
            binderImage.setImageResource(R.drawable.white_green);
        } else if (binderNumber >= 76 && binderNumber <= 100) {
            binderImage.setImageResource(R.drawable.white_brown);
        } else if (binderNumber >= 101 && binderNumber <= 125) {
            binderImage.setImageResource(R.drawable.white_slate);
        } else if (binderNumber >= 126 && binderNumber <= 150) {
            binderImage.setImageResource(R.drawable.red_blue);
        } else if (binderNumber >= 151 && binderNumber <= 175) {
            binderImage.setImageResource(R.drawable.red_orange);
        } else if (binderNumber >= 176 && binderNumber <= 200) {
            binderImage.setImageResource(R.drawable.red_green);
        } else if (binderNumber >= 201 && binderNumber <= 225) {
            binderImage.setImageResource(R.drawable.red_brown);
        } else if (binderNumber >= 226 && binderNumber <= 250) {
            binderImage.setImageResource(R.drawable.red_slate);
        } else if (binderNumber >= 251 && binderNumber <= 275) {
            binderImage.setImageResource(R.drawable.black_blue);
        } else if (binderNumber >= 276 && binderNumber <= 300) {
            binderImage.setImageResource(R.drawable.black_orange);
        } else if (binderNumber >= 301 && binderNumber <= 325) {
            binderImage.setImageResource(R.drawable.black_green);
        } else if (binderNumber >= 326 && binderNumber <= 350) {
            binderImage.setImageResource(R.drawable.black_brown);
        } else if (binderNumber >= 351 && binderNumber <= 375) {
            binderImage.setImageResource(R.drawable.black_slate);
        } else if (binderNumber >= 376 && binderNumber <= 400) {
            binderImage.setImageResource(R.drawable.yellow_blue);
        } else if (binderNumber >= 401 && binderNumber <= 425) {
            binderImage.setImageResource(R.drawable.yellow_orange);
        } else if (binderNumber >= 426 && binderNumber <= 450) {
            binderImage.setImageResource(R.drawable.yellow_green);
        } else if (binderNumber >= 451 && binderNumber <= 475) {
            binderImage.setImageResource(R.drawable.yellow_brown);
        } else if (binderNumber >= 476 && binderNumber <= 500) {
            binderImage.setImageResource(R.drawable.yellow_slate);
        } else if (binderNumber >= 501 && binderNumber <= 525) {
            binderImage.setImageResource(R.drawable.violet_blue);
        } else if (binderNumber >= 526 && binderNumber <= 550) {
            binderImage.setImageResource(R.drawable.violet_orange);
        } else if (binderNumber >= 551 && binderNumber <= 575) {
            binderImage.setImageResource(R.drawable.violet_green);
        } else if (binderNumber >= 576 && binderNumber <= 600) {
            binderImage.setImageResource(R.drawable.violet_brown);
        } else {
            // Reached for multiples of 600, whose remainder is 0. It shows violet_brown, the same
            // as 576..600, so pairs 600 and 1200 land on the last binder of their group.
            binderImage.setImageResource(R.drawable.violet_brown);
        }
    }

    /**
     * Picks one of ten colors for the 600-pair group: 1..600 white, 601..1200 red, and so on up to
     * 4801..5400 brown, with anything above that shown as slate. Example: 137 is white and 737 is
     * red. The lower bound in each test is already implied by the branches before it.
     */
    public void setsuperBinderImage(Integer pairNumber) {
        if (pairNumber <= 600) {
            superBinderImage.setImageResource(R.drawable.white);
        } else if (pairNumber >= 601 && pairNumber <= 1200) {
            superBinderImage.setImageResource(R.drawable.red);
        } else if (pairNumber >= 1201 && pairNumber <= 1800) {
            superBinderImage.setImageResource(R.drawable.black);
        } else if (pairNumber >= 1801 && pairNumber <= 2400) {
            superBinderImage.setImageResource(R.drawable.yellow);
        } else if (pairNumber >= 2401 && pairNumber <= 3000) {
            superBinderImage.setImageResource(R.drawable.violet);
        } else if (pairNumber >= 3001 && pairNumber <= 3600) {
            superBinderImage.setImageResource(R.drawable.blue);
        } else if (pairNumber >= 3601 && pairNumber <= 4200) {
            superBinderImage.setImageResource(R.drawable.orange);
        } else if (pairNumber >= 4201 && pairNumber <= 4800) {
            superBinderImage.setImageResource(R.drawable.green);
        } else if (pairNumber >= 4801 && pairNumber <= 5400) {
            superBinderImage.setImageResource(R.drawable.brown);
        } else {
            superBinderImage.setImageResource(R.drawable.slate);
        }
    }

    /**
     * The field must hold digits. When it is empty, the last result stays.
     */
    public void onClick(View view) {
        // Reads the field again rather than keeping a reference from onCreate.
        EditText Input = findViewById(R.id.pairinput);
        // parseInt throws NumberFormatException on empty text, so this return has to come before
        // the parse.
        if (Input.getText().length() == 0) return;
        Integer number = Integer.parseInt(Input.getText().toString());
        // Tip and ring are worked out first because setPairImage takes only the two codes, while
        // the binder and super binder setters take the raw number. Example for 137: tip 3 and ring
        // 2 give black_orange, the binder is red_blue and the super binder is white.
        Integer tipNumber = getTip(number);
        Integer ringNumber = getRing(number);
        setPairImage(tipNumber, ringNumber);
        setBinderImages(number);
        setsuperBinderImage(number);

    }


    // Range filter
    public class InputFilterMinMax implements InputFilter {

        /**
         * Inclusive bounds; isInRange accepts them in either order.
         */
        private int min, max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text the field would hold after the edit: the part of dest before dstart,
            // the whole new source, then the part of dest after dend. Returning null accepts the
            // edit unchanged. Example: with 600 in the field, typing 6 at the end gives 6006,
            // which is out of range, so the 6 is dropped.
            try {
                int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length()));
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) { }
            // Reached when the result is out of range or will not parse: non-digits, a value too
            // large for int, or an empty field after a deletion. For a deletion the source is
            // already empty, so returning empty text still lets the deletion through, which is how
            // the field can end up empty.
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // Example: isInRange(1, 6000, 0) takes the first branch because 6000 > 1, then fails
            // on 0 >= 1.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

}
