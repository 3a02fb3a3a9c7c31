/*
 * Computes a copper pair number from three spinner choices and a typed start count, the reverse of
 * the color lookup in imageChange. Each spinner shows color icons from one of the static arrays
 * through its own adapter, and every selection goes to onItemSelected. That method updates only
 * the term belonging to the spinner that fired, kept in shared fields: start count plus pair
 * position, binder position times 25, and super binder position times 600. setPairNum then adds
 * the three terms and shows the sum. The start count field is limited by InputFilterMinMax and is
 * read only when the pair spinner changes.
 */
package com.zenraro.jeffr.CopperAndFiberPairs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class reverse_lookup extends AppCompatActivity implements AdapterView.OnItemSelectedListener {


    // Calculate pair numbers from spinner selections
    int pair_start_count_num =  1;
    /**
     * Start count plus the pair spinner position; 1 matches a start of 1 and the first position.
     */
    int pair_number = 1;
    /**
     * Offset of the chosen binder, 25 pairs per step.
     */
    int binder_multiplier = 0;
    /**
     * Offset of the chosen 600-pair group.
     */
    int super_binder = 0;

    // Banner Ad
    private AdView mAdView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reverse_lookup);


        EditText pair_start_count = findViewById(R.id.pairstartcount);

        //Range filter input
        pair_start_count.setFilters(new InputFilter[]{new InputFilterMinMax(1, 6000)});
        // Starts at 1 to agree with pair_start_count_num; the filter set just above also applies
        // to this text, and 1 is in range.
        pair_start_count.setText("1");

        // Creating ToolBar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must come first so that getSupportActionBar returns this toolbar and
        // not null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Reverse lookup");

        // Spinners
        Spinner pair_color_spinner = findViewById(R.id.paircolorSpinner);
        // All three spinners use this activity as their listener, and onItemSelected tells them
        // apart by the parent's view id.
        pair_color_spinner.setAdapter(new MySpinnerAdapter());
        pair_color_spinner.setOnItemSelectedListener(this);

        Spinner binderSpinner = findViewById(R.id.binderSpinner);
        binderSpinner.setAdapter(new MyBinderAdapter());
        binderSpinner.setOnItemSelectedListener(this);

        Spinner superBinderSpinner = findViewById(R.id.superBinderSpinner);
        superBinderSpinner.setAdapter(new MySuperBinderAdapter());
        superBinderSpinner.setOnItemSelectedListener(this);


        // Initialize AdMob
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Banner ad for the reverse lookup page
        mAdView2 = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Default request with no extra targeting; the banner view comes from the layout.
        mAdView2.loadAd(adRequest);

    }

    /**
     * Takes the three terms as arguments instead of reading the fields. Example: pair_number 12
     * (start 1 plus position 11, black_orange), binder_multiplier 125 (position 5, red_blue) and
     * super_binder 0 display 137.
     */
    public void setPairNum(int pair_number, int binder_multiplier,int super_binder) {
        int finalPair = pair_number + binder_multiplier + super_binder;
        TextView yourPairNumberDisplay = findViewById(R.id.yourPairNumberDisplay);
        yourPairNumberDisplay.setText(Integer.toString (finalPair));


    }


    // For Options Menu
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

        // Each known item id starts its screen and returns true; any other id goes to the
        // superclass.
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
            case R.id.standard_cable_count:
                standard_lookup();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    /**
     * Each navigation helper starts one other activity with an explicit Intent and no extras.
     */
    public void fiber_reverse_lookup() {
        Intent intent = new Intent(this, Fiber_Reverse_lookup.class);
        startActivity(intent);
    }

    public void fiber_lookup() {
        Intent intent = new Intent(this, fiber_lookup.class);
        startActivity(intent);
    }

    public void standard_lookup() {
        Intent intent = new Intent (this, imageChange.class);
        startActivity(intent);
    }


    public void color_code_chart() {
        Intent intent = new Intent(this, colorCodeChart.class);
        startActivity(intent);
    }

    /**
     * Keeps the last start count when the field is empty, which its filter allows.
     */
    public int getStartPair(EditText startPairCount) {
        if (startPairCount.getText().length() == 0) return pair_start_count_num;
        // The caller stores the returned value in pair_start_count_num, so a later empty field
        // falls back to it.
        int pair_start_count = Integer.parseInt(startPairCount.getText().toString());

        return pair_start_count;
    }

   @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
   {
       // Fetched on every selection, though only the pair spinner branch reads it.
       EditText startPairCount = findViewById(R.id.pairstartcount);

       // Each branch updates only the term for the spinner that fired; the other two terms keep
       // their last values.
       if(parent.getId() == R.id.paircolorSpinner) {

           pair_start_count_num = getStartPair(startPairCount);
           // Example: a start count of 26 and position 3 (white_brown) give 29.
           pair_number =  pair_start_count_num + position;

           if (parent.getId() == R.id.binderSpinner) binder_multiplier = position * 25;
        } else if (parent.getId() == R.id.binderSpinner)
           {
               // Example: position 5 (red_blue) gives 125, the pairs held by the five binders
               // before it.
               binder_multiplier = position * 25;

               if (parent.getId() == R.id.paircolorSpinner) {
                   pair_start_count_num = getStartPair(startPairCount);
                   pair_number = pair_start_count_num + position;
               }
           }
       else if (parent.getId() == R.id.superBinderSpinner)
       {
           // Example: position 1 (red) gives 600.
           super_binder = position * 600;
           if (parent.getId() == R.id.paircolorSpinner) {
               pair_number =  position+1;
               if (parent.getId() == R.id.binderSpinner) binder_multiplier = position * 25;
           }


       }

        // Runs after every selection, so the display shows the sum of the latest three terms.
        setPairNum(pair_number, binder_multiplier, super_binder);
   }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // do nothing
    }

    /**
     * Feeds the pair spinner one row per entry of pairIconDatabase, so a row's position is the
     * pair's offset 0..24 within its binder. getItem returns the drawable resource id and
     * getItemId returns the position.
     */
    private class MySpinnerAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return pairIconDatabase.length;
        }

        @Override
        public Integer getItem(int position) {
            return pairIconDatabase[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            final ViewHolder pairsViewHolder;
            // A row is inflated only when no recycled view is passed in. The ImageView found in it
            // is cached in a ViewHolder tag so that reused rows skip findViewById.
            if (view == null) {
                LayoutInflater inflater = getLayoutInflater();

                view = inflater.inflate(R.layout.spinner_row, parent, false);

                pairsViewHolder = new ViewHolder();
                pairsViewHolder.imageViewPairs = view.findViewById(R.id.paircolorSpinner);
                view.setTag(pairsViewHolder);

            } else {
                pairsViewHolder = (ViewHolder) view.getTag();
            }

            // Set on every call, recycled or new, because a reused row would otherwise keep the
            // icon of its old position; BaseAdapter also builds dropdown rows through getView.
            pairsViewHolder.imageViewPairs.setImageDrawable(getResources().getDrawable(pairIconDatabase[position]));
            return view;
        }
    }

    /**
     * Same pattern as MySpinnerAdapter over binderIconDatabase's 24 rows, where position p stands
     * for the binder that starts after p * 25 pairs.
     */
    private class MyBinderAdapter extends BaseAdapter {




        @Override
        public int getCount() {
            return binderIconDatabase.length;
        }

        @Override
        public Integer getItem(int position) {
            return binderIconDatabase[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder binderViewHolder;
            View view = convertView;
            if (view == null) {
                LayoutInflater inflaterBinder = getLayoutInflater();
                // Uses its own row layout and fills only imageViewBinders in the shared
                // ViewHolder.
                view = inflaterBinder.inflate(R.layout.spinner_row2, parent, false);

                binderViewHolder = new ViewHolder();
                binderViewHolder.imageViewBinders = view.findViewById(R.id.binderSpinner);

                view.setTag(binderViewHolder);

            } else {
                binderViewHolder = (ViewHolder) view.getTag();
            }

            binderViewHolder.imageViewBinders.setImageDrawable(getResources().getDrawable(binderIconDatabase[position]));

            return view;
        }
    }

    /**
     * Shared by the three adapters; each one sets and reads only its own field and leaves the
     * other two null.
     */
    public static class ViewHolder {
        ImageView imageViewPairs;
        ImageView imageViewBinders;
        ImageView imageViewSuperBinders;
    }

    /**
     * Ten rows from superBinderIconDatabase, where position p stands for the group that starts
     * after p * 600 pairs.
     */
    public class MySuperBinderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return superBinderIconDatabase.length;
        }

        @Override
        public Integer getItem(int position) {
            return superBinderIconDatabase[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            final ViewHolder binderViewHolder;
            if (view == null) {
                LayoutInflater inflaterSuperBinder = getLayoutInflater();

                view = inflaterSuperBinder.inflate(R.layout.spinner_row3, parent, false);

                binderViewHolder = new ViewHolder();
                binderViewHolder.imageViewSuperBinders = view.findViewById(R.id.superBinderSpinner);

                view.setTag(binderViewHolder);

            } else {
                binderViewHolder = (ViewHolder) view.getTag();
            }
            // Set on every call so a recycled row shows the icon for its current position.
            binderViewHolder.imageViewSuperBinders.setImageDrawable(getResources().getDrawable(superBinderIconDatabase[position]));
            return view;
        }
    }

    /**
     * Order matters because index i is added to the start count unchanged. The list runs through
     * the five tip colors, each with the five ring colors, in the same order as getTip and getRing
     * in imageChange.
     */
    private static final Integer[] pairIconDatabase = new Integer[]{
            R.drawable.white_blue,
            R.drawable.white_orange,
            R.drawable.white_green,
            R.drawable.white_brown,
            R.drawable.white_slate,
            R.drawable.red_blue,
            R.drawable.red_orange,
            R.drawable.red_green,
            R.drawable.red_brown,
            R.drawable.red_slate,
            R.drawable.black_blue,
            R.drawable.black_orange,
            R.drawable.black_green,
            R.drawable.black_brown,
            R.drawable.black_slate,
            R.drawable.yellow_blue,
            R.drawable.yellow_orange,
            R.drawable.yellow_green,
            R.drawable.yellow_brown,
            R.drawable.yellow_slate,
            R.drawable.violet_blue,
            R.drawable.violet_orange,
            R.drawable.violet_green,
            R.drawable.violet_brown,
            R.drawable.violet_slate};


    /**
     * The same first 24 color pairs as the pair list, without violet_slate, one for each binder of
     * a 600-pair group; index i becomes i * 25.
     */
    private static final Integer[] binderIconDatabase = new Integer[]{
            R.drawable.white_blue,
            R.drawable.white_orange,
            R.drawable.white_green,
            R.drawable.white_brown,
            R.drawable.white_slate,
            R.drawable.red_blue,
            R.drawable.red_orange,
            R.drawable.red_green,
            R.drawable.red_brown,
            R.drawable.red_slate,
            R.drawable.black_blue,
            R.drawable.black_orange,
            R.drawable.black_green,
            R.drawable.black_brown,
            R.drawable.black_slate,
            R.drawable.yellow_blue,
            R.drawable.yellow_orange,
            R.drawable.yellow_green,
            R.drawable.yellow_brown,
            R.drawable.yellow_slate,
            R.drawable.violet_blue,
            R.drawable.violet_orange,
            R.drawable.violet_green,
            R.drawable.violet_brown};

    /**
     * Ten colors in the order used by setsuperBinderImage in imageChange; index i becomes i * 600.
     */
    private static final Integer[] superBinderIconDatabase = new Integer[]{
            R.drawable.white,
            R.drawable.red,
            R.drawable.black,
            R.drawable.yellow,
            R.drawable.violet,
            R.drawable.blue,
            R.drawable.orange,
            R.drawable.green,
            R.drawable.brown,
            R.drawable.slate};


    // Range filter for input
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
            try {
                // Builds the text the field would hold after the edit: the part of dest before
                // dstart, the new source, then the part of dest after dend. Returning null accepts
                // the edit. Example: with 600 present, typing 6 at the end gives 6006, which is
                // rejected.
                int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length()));
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) { }
            // Reached for out-of-range or unparsable text; a deletion has an empty source, so it
            // still goes through and can leave the field empty, which getStartPair handles.
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // Example: isInRange(1, 6000, 6001) takes the first branch and fails on 6001 <= 6000.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

}
