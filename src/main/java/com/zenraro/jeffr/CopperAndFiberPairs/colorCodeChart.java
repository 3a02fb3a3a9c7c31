/*
 * Shows three scrolling reference lists for copper pair color codes. The first holds the 25 pair
 * color combinations, numbered 1 to 25; the second holds 24 binder color combinations, each
 * labeled with the 25 pairs it holds; the third holds 10 super-binder colors, each labeled with a
 * span of 600 pairs. Each list has its own inner adapter that reads one image array by position
 * and computes its label from the position alone. A long toast says the lists scroll, and the
 * action-bar menu starts the other lookup screens.
 */
package com.zenraro.jeffr.CopperAndFiberPairs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

public class colorCodeChart extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_code_chart);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Color code chart");

        // Each ListView gets a new adapter. The adapters are inner classes, so they can call the
        // activity's getLayoutInflater and read its image arrays.
        ListView pairView = findViewById(R.id.paircolorlistview);
        pairView.setAdapter(new ListAdapter(this));

        ListView binderView = findViewById(R.id.pairbindercolorlistview);
        binderView.setAdapter(new ListAdapterBinders(this));

        ListView superbinderview = findViewById(R.id.pairsuperbindercolorlistview);
        superbinderview.setAdapter(new ListAdapterSuperBinders(this));

        // The toast uses the application context and is shown on every onCreate, so it appears
        // again whenever the activity is recreated.
        Context context = getApplicationContext();
        CharSequence text = "You can scroll through these charts";
        int duration = Toast.LENGTH_LONG;

        Toast notifyToast = Toast.makeText(context, text, duration);
        notifyToast.show();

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
            case R.id.fiber_lookup:
                fiber_lookup();
                break;
            case R.id.fiber_reverse_lookup:
                fiber_reverse_lookup();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    /**
     * Each helper starts a new activity on top of this one, which leaves the chart on the back
     * stack.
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
        Intent intent = new Intent(this, imageChange.class);
        startActivity(intent);
    }

    public void reverse_image_check() {
        Intent intent = new Intent(this, reverse_lookup.class);
        startActivity(intent);
    }

    /**
     * Twenty-five images in pair order, five groups of five, so array index i is pair i + 1;
     * ListAdapter numbers its rows the same way.
     */
    private static final Integer[] pairIconDatabase = { R.drawable.white_blue, R.drawable.white_orange, R.drawable.white_green, R.drawable.white_brown, R.drawable.white_slate, R.drawable.red_blue,
            R.drawable.red_orange, R.drawable.red_green, R.drawable.red_brown, R.drawable.red_slate, R.drawable.black_blue, R.drawable.black_orange, R.drawable.black_green, R.drawable.black_brown,
            R.drawable.black_slate, R.drawable.yellow_blue, R.drawable.yellow_orange, R.drawable.yellow_green, R.drawable.yellow_brown, R.drawable.yellow_slate, R.drawable.violet_blue,
            R.drawable.violet_orange, R.drawable.violet_green, R.drawable.violet_brown, R.drawable.violet_slate };

    /**
     * The first twenty-four pair images in the same order. This count sets how many binder rows
     * appear, so the last range shown is 576-600.
     */
    private static final Integer[] pairBinderIconDatabase = { R.drawable.white_blue, R.drawable.white_orange, R.drawable.white_green, R.drawable.white_brown, R.drawable.white_slate, R.drawable.red_blue,
            R.drawable.red_orange, R.drawable.red_green, R.drawable.red_brown, R.drawable.red_slate, R.drawable.black_blue, R.drawable.black_orange, R.drawable.black_green, R.drawable.black_brown,
            R.drawable.black_slate, R.drawable.yellow_blue, R.drawable.yellow_orange, R.drawable.yellow_green, R.drawable.yellow_brown, R.drawable.yellow_slate, R.drawable.violet_blue,
            R.drawable.violet_orange, R.drawable.violet_green, R.drawable.violet_brown };


    /**
     * Pair list adapter: one row per pairIconDatabase entry, showing the color image and the pair
     * number.
     */
    public class ListAdapter extends BaseAdapter {
        private Context mContext;

        ListAdapter(Context c) {
            context = c;
            layoutInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return pairIconDatabase.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is reused as is, so the image and text below must be reset on
            // every call; a reused row still holds the values of its previous position.
            View grid;
            if (convertView == null) {
                grid = getLayoutInflater().inflate(R.layout.pair_images_row, null);
            } else {
                grid = convertView;
            }

            ImageView imageViewPairsHoriz = grid.findViewById(R.id.pairimages);
            imageViewPairsHoriz.setImageResource(pairIconDatabase[position]);

            TextView textViewPairs = grid.findViewById(R.id.pairnumbertext);
            // Positions are 0-based, so row 0 reads 1 and row 24 reads 25.
            textViewPairs.setText(String.valueOf(position + 1));

            return grid;
        }

        private Context context;
        private LayoutInflater layoutInflater;

    }

    /**
     * Binder list adapter: uses the same row layout as the pair list, but each row is labeled with
     * a range of pair numbers.
     */
    public class ListAdapterBinders extends BaseAdapter {
        private Context mContext;

        ListAdapterBinders(Context c) {
            context = c;
            layoutInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return pairBinderIconDatabase.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View gridsv;
            if (convertView == null) {
                gridsv = getLayoutInflater().inflate(R.layout.pair_images_row, null);
            } else {
                gridsv = convertView;
            }

            ImageView imageViewPairsBinder = gridsv.findViewById(R.id.pairimages);
            imageViewPairsBinder.setImageResource(pairBinderIconDatabase[position]);

            TextView textViewPairsBinder = gridsv.findViewById(R.id.pairnumbertext);
            // Each binder holds 25 pairs, so position p spans 1 + 25p to 25(p + 1). Position 0
            // gives 1-25, position 1 gives 26-50, and position 23 gives 576-600.
            String pairNumberBinderRange = Integer.toString(1 + position*25);
            String endPairNumberBinderRange = Integer.toString((position+1)*25);
            textViewPairsBinder.setText(pairNumberBinderRange + "-" + endPairNumberBinderRange);

            return gridsv;
        }

        private Context context;
        private LayoutInflater layoutInflater;

    }

    /**
     * Super-binder adapter: has its own row layout and view ids, with one row per
     * superBinderImages entry.
     */
    public class ListAdapterSuperBinders extends BaseAdapter {
        private Context mContext;

        ListAdapterSuperBinders(Context c) {
            context = c;
            layoutInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return superBinderImages.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View gridssb;
            if (convertView == null) {
                gridssb = getLayoutInflater().inflate(R.layout.super_binder_row, null);
            } else {
                gridssb = convertView;
            }

            ImageView imageViewSuperPairsBinder = gridssb.findViewById(R.id.superBinderimages);
            imageViewSuperPairsBinder.setImageResource(superBinderImages[position]);

            TextView textViewSuperPairsBinder = gridssb.findViewById(R.id.superBindertext);
            // Each super binder spans 600 pairs, which is 24 binders of 25. Position 0 gives
            // 1-600, position 1 gives 601-1200, and position 9, the last, gives 5401-6000.
            String superPairNumberBinderRange = Integer.toString(1 + position*600);
            String endSuperPairNumberBinderRange = Integer.toString((position+1)*600);
            textViewSuperPairsBinder.setText(superPairNumberBinderRange + "-" + endSuperPairNumberBinderRange);

            return gridssb;
        }

        private Context context;
        private LayoutInflater layoutInflater;

    }

    /**
     * Declared after the adapters, but as an instance field it is set when the activity is
     * constructed. It is therefore already filled when onCreate creates ListAdapterSuperBinders.
     * Ten colors give ten rows.
     */
    private Integer [] superBinderImages = {R.drawable.white, R.drawable.red, R.drawable.black, R.drawable.yellow, R.drawable.violet, R.drawable.blue, R.drawable.orange, R.drawable.green,
    R.drawable.brown, R.drawable.slate};

    public static class ViewHolder {
        ImageView imageViewPairsVert;
    }
}
