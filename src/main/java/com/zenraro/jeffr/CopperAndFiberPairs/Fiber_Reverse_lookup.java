/*
 * Lets the user pick a fiber color and a binder color from two spinners of twelve color swatches,
 * then shows the binder number and the overall fiber number for that pair. One listener serves
 * both spinners: onItemSelected stores the 1-based choice in fiberNum or binderNum, and
 * setFiberNumbers then recomputes both read-outs from the two fields, so each display reflects the
 * latest choice in both spinners. The action-bar menu starts the other lookup screens, and a
 * banner ad is loaded on creation.
 */
package com.zenraro.jeffr.CopperAndFiberPairs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Fiber_Reverse_lookup extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    /**
     * Both selections start at 1, the first color, so setFiberNumbers has a valid pair even if
     * only one spinner has reported a choice.
     */
    Integer fiberNum = 1;
    Integer binderNum = 1;
    private AdView mAdView4;

    /**
     * Twelve swatches in fiber color order, so spinner position p stands for color number p + 1.
     * The array length sets the spinner item count, and the 1–12 range handled in setFiberNumbers
     * relies on there being exactly twelve entries.
     */
    public static final Integer [] fiberColors = {R.drawable.blue, R.drawable.orange, R.drawable.green, R.drawable.brown, R.drawable.slate, R.drawable.white, R.drawable.red, R.drawable.black,
            R.drawable.yellow, R.drawable.violet, R.drawable.rose, R.drawable.aqua};

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fiber_reverse_lookup);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Fiber reverse lookup");

        Spinner fiberColorSpinner = findViewById(R.id.fibercolorSpinner);
        // Each spinner gets its own adapter instance, but both read the same fiberColors array, so
        // the binder spinner offers the same twelve colors.
        fiberColorSpinner.setAdapter(new MyFiberAdapter());
        fiberColorSpinner.setOnItemSelectedListener(this);

        Spinner fiber_Binder_Spinner = findViewById(R.id.fiberbinderSpinner);
        fiber_Binder_Spinner.setAdapter(new MyFiberAdapter());
        fiber_Binder_Spinner.setOnItemSelectedListener(this);

        //Initializing the ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // The banner view must exist in the fiber_reverse_lookup layout; the request is built with
        // defaults and loaded as soon as the view is found.
        mAdView4 = findViewById(R.id.adView4);
        AdRequest adRequest4 = new AdRequest.Builder().build();
        mAdView4.loadAd(adRequest4);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,  long id){

        // The parent's view id tells which spinner fired, since this activity listens to both;
        // positions are 0-based, hence the + 1.
        if (parent.getId() == R.id.fibercolorSpinner ) {
            fiberNum = position+1;
            if (parent.getId() == R.id.fiberbinderSpinner ) {
                binderNum = position+1;
            }
        }
        else if (parent.getId() == R.id.fiberbinderSpinner) {
            binderNum = position+1;
            if (parent.getId() == R.id.fibercolorSpinner) {
                fiberNum = position + 1;
            }
        }
        // Runs after either spinner changes, and uses the stored value for the other spinner.
        setFiberNumbers(fiberNum, binderNum);
    }

    /**
     * The parameters shadow the fields of the same names. Each binder covers twelve fibers, so the
     * overall number is fiberNum + 12 × (binderNum − 1): binder 3 with fiber 5 gives 5 + 24 = 29,
     * and binder 12 with fiber 12 gives 144. A binderNum outside 1–12 leaves the fiber number text
     * unchanged, while the binder text still updates.
     */
    public void setFiberNumbers(int fiberNum, int binderNum) {
        TextView fiberBinderNumberDisplay = findViewById(R.id.yourFiberBinderNumberDisplay);
        TextView fiberNumberDisplay = findViewById(R.id.yourFiberNumberDisplay);
        fiberBinderNumberDisplay.setText(String.valueOf(binderNum));

        if (binderNum == 1) {
            fiberNumberDisplay.setText(String.valueOf(fiberNum));
        }
        else if (binderNum == 2){
            fiberNumberDisplay.setText(String.valueOf(fiberNum + 12));
        }
        else if (binderNum == 3){
            fiberNumberDisplay.setText(String.valueOf(fiberNum +24));
        }
        else if (binderNum == 4){
            fiberNumberDisplay.setText(String.valueOf(fiberNum + 36));
        }
        else if (binderNum == 5){
            fiberNumberDisplay.setText(String.valueOf(fiberNum +48));
        }
        else if (binderNum == 6){
            fiberNumberDisplay.setText(String.valueOf(fiberNum + 60));
        }
        else if (binderNum == 7){
            fiberNumberDisplay.setText(String.valueOf(fiberNum +72));
        }
        else if (binderNum == 8){
            fiberNumberDisplay.setText(String.valueOf(fiberNum + 84));
        }
        else if (binderNum == 9){
            fiberNumberDisplay.setText(String.valueOf(fiberNum +96));
        }
        else if (binderNum == 10){
            fiberNumberDisplay.setText(String.valueOf(fiberNum + 108));
        }
        else if (binderNum == 11){
            fiberNumberDisplay.setText(String.valueOf(fiberNum +120));
        }
        else if (binderNum == 12){
            fiberNumberDisplay.setText(String.valueOf(fiberNum + 132));
        }
    }

    /**
     * Nothing to do here: the last stored numbers and displays stay as they were.
     */
    @Override
    public void onNothingSelected (AdapterView<?> parent) {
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
            case R.id.color_code_chart:
                color_code_chart();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Each navigation helper starts a new activity on top of this one without finishing it, so
     * Back returns to this screen.
     */
    public void reverse_image_check() {
        Intent intent = new Intent(this, reverse_lookup.class);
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

    public void color_code_chart() {
        Intent intent = new Intent(this, colorCodeChart.class);
        startActivity(intent);
    }

    /**
     * Stored in the row's tag so a recycled row can reach its ImageView without calling
     * findViewById again.
     */
    public static class ViewsHolder {
        ImageView imageViewFibers;
    }

    /**
     * Adapter used by both spinners: getItem returns the drawable resource id at a position, and
     * getItemId is simply the position.
     */
    private class MyFiberAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return fiberColors.length;
        }

        @Override
        public Integer getItem(int position) {
            return fiberColors[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertViews, ViewGroup parent) {
            // convertViews is an earlier row offered for reuse. Only when it is null is a new row
            // inflated and a holder attached; otherwise the holder is read back from the tag.
            View row = convertViews;
            ViewsHolder fiberViewHolder;
            if (convertViews == null) {
                LayoutInflater inflater = getLayoutInflater();
                row = inflater.inflate(R.layout.fiber_spinner_layout, parent, false);
                fiberViewHolder = new ViewsHolder();
                fiberViewHolder.imageViewFibers = row.findViewById(R.id.fiberSpinner);
                row.setTag(fiberViewHolder);
            } else {
                fiberViewHolder = (ViewsHolder)row.getTag();
            }

            // The image is set on every call, new row or recycled, because a reused row still
            // shows the color of the position it last displayed.
            fiberViewHolder.imageViewFibers.setImageDrawable(getResources().getDrawable(fiberColors[position]));

            return row;
        }
    }
}
