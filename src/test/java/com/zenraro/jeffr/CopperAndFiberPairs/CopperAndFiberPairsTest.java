/*
 * Robolectric tests that drive the app's screens through their real views: they type into fields,
 * click buttons, pick spinner items or toolbar menu entries, and then check which drawable
 * resource each ImageView was built from and what text the TextViews show. The small helpers below
 * find views by id on a started activity and read or feed them. Each test starts fresh activities,
 * so no state carries over between tests except Robolectric's shared toast and started-intent
 * records. Spinner changes only reach the screen once the main looper is idled, which select does.
 */
package com.zenraro.jeffr.CopperAndFiberPairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CopperAndFiberPairsTest {

    /**
     * setupActivity runs the activity through create, start and resume with a default intent, so
     * its layout and listeners are in place on return.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.setupActivity(screen);
    }

    private static int image(View view) {
        // Compares drawables by the resource id Robolectric recorded when the drawable was
        // inflated, so the test checks which picture was chosen rather than its pixels.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static int image(Activity activity, int id) {
        return image(activity.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types digit by digit, so that the field's filter sees each keystroke. */
    private static EditText type(Activity activity, int id, String digits) {
        EditText field = activity.findViewById(id);
        // Appending to the Editable goes through the field's InputFilters one character at a time,
        // so a rejected digit is dropped while earlier ones stay, as inputFiltersKeepTheirRanges
        // relies on.
        for (char digit : digits.toCharArray()) field.getText().append(digit);
        return field;
    }

    private static void select(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position, false);
        // The selection callback is not run inline by setSelection, so the main looper is idled to
        // deliver it before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertCopper(imageChange screen, int pair, int binder, int superBinder) {
        assertEquals(pair, image(screen, R.id.pairImage));
        assertEquals(binder, image(screen, R.id.binderImage));
        assertEquals(superBinder, image(screen, R.id.superBinderImage));
    }

    private static void assertFiber(fiber_lookup screen, int fiber, int tube, String tubeNumber) {
        assertEquals(fiber, image(screen, R.id.fiberImage));
        assertEquals(tube, image(screen, R.id.fibertubecolor));
        assertEquals(tubeNumber, text(screen, R.id.fiber_number));
    }

    @Test
    public void launcherOpensCopperScreenAtPairOne() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Exactly one launcher activity must exist, and it must be the copper screen.
        assertEquals(1, found.size());
        assertEquals(imageChange.class.getName(), found.get(0).activityInfo.name);

        imageChange screen = Robolectric.buildActivity(imageChange.class, launch).setup().get();
        assertEquals("Copper Pair Conversion", screen.getSupportActionBar().getTitle());
        assertCopper(screen, R.drawable.white_blue, R.drawable.white_blue, R.drawable.white);
    }

    @Test
    public void copperConversionShowsPairBinderAndSuperBinder() {
        imageChange screen = start(imageChange.class);
        type(screen, R.id.pairinput, "628");
        screen.findViewById(R.id.change).performClick();
        // The expected images follow from 628: super binder (628-1)/600 = 1 gives red, the second
        // group; the remainder 27 gives binder 27/25 = 1, white_orange; and pair 27%25 = 2,
        // white_green.
        assertCopper(screen, R.drawable.white_green, R.drawable.white_orange, R.drawable.red);
        // An emptied field leaves the last result in place.
        ((EditText) screen.findViewById(R.id.pairinput)).setText("");
        screen.findViewById(R.id.change).performClick();
        assertCopper(screen, R.drawable.white_green, R.drawable.white_orange, R.drawable.red);
    }

    @Test
    public void copperGroupBoundaries() {
        imageChange screen = start(imageChange.class);
        // Each pair sits at the last or first number of a binder or super binder group, so an
        // off-by-one in the group arithmetic fails here; 5401 starts the tenth super binder,
        // slate.
        int[][] cases = {
                // pair, pair image, binder image, super binder image
                {25, R.drawable.violet_slate, R.drawable.white_blue, R.drawable.white},
                {26, R.drawable.white_blue, R.drawable.white_orange, R.drawable.white},
                {600, R.drawable.violet_slate, R.drawable.violet_brown, R.drawable.white},
                {601, R.drawable.white_blue, R.drawable.white_blue, R.drawable.red},
                {5400, R.drawable.violet_slate, R.drawable.violet_brown, R.drawable.brown},
                {5401, R.drawable.white_blue, R.drawable.white_blue, R.drawable.slate}};
        for (int[] c : cases) {
            ((EditText) screen.findViewById(R.id.pairinput)).setText(String.valueOf(c[0]));
            screen.findViewById(R.id.change).performClick();
            assertCopper(screen, c[1], c[2], c[3]);
        }
    }

    @Test
    public void inputFiltersKeepTheirRanges() {
        imageChange copper = start(imageChange.class);
        // A lone 0 is refused, leaving the field empty, and the fifth digit of 60001 is refused
        // because 60001 exceeds the range, leaving 6000.
        assertEquals("", type(copper, R.id.pairinput, "0").getText().toString());
        assertEquals("6000", type(copper, R.id.pairinput, "60001").getText().toString());

        reverse_lookup reverse = start(reverse_lookup.class);
        // The start count field already holds 1, so the typed zeros make 10, 100, 1000, and the
        // fourth zero is refused.
        assertEquals("1000", type(reverse, R.id.pairstartcount, "0000").getText().toString());

        fiber_lookup fiber = start(fiber_lookup.class);
        assertEquals("1008", type(fiber, R.id.fiberinput, "10089").getText().toString());
        // delete returns the same Editable, so this checks that clearing the field to empty is
        // accepted by the filter.
        assertEquals("", fiber.<EditText>findViewById(R.id.fiberinput).getText().delete(0, 4).toString());
    }

    @Test
    public void copperReverseLookupAddsTheThreeSpinners() {
        reverse_lookup screen = start(reverse_lookup.class);
        assertEquals("1", text(screen, R.id.pairstartcount));
        assertEquals("1", text(screen, R.id.yourPairNumberDisplay));
        select(screen, R.id.paircolorSpinner, 2);
        select(screen, R.id.binderSpinner, 1);
        select(screen, R.id.superBinderSpinner, 1);
        // Positions 2, 1, 1 with start count 1 give 1 + 2 + 1*25 + 1*600 = 628.
        assertEquals("628", text(screen, R.id.yourPairNumberDisplay));
        // An emptied start count keeps the last one.
        ((EditText) screen.findViewById(R.id.pairstartcount)).setText("");
        select(screen, R.id.paircolorSpinner, 3);
        // Start count 1 is still used after the field was emptied, so pair position 3 gives 629.
        assertEquals("629", text(screen, R.id.yourPairNumberDisplay));

        int[][] rows = {
                {R.id.paircolorSpinner, 25, R.drawable.white_green, R.drawable.violet_slate},
                {R.id.binderSpinner, 24, R.drawable.white_green, R.drawable.violet_brown},
                {R.id.superBinderSpinner, 10, R.drawable.black, R.drawable.slate}};
        for (int[] row : rows) {
            Spinner spinner = screen.findViewById(row[0]);
            Adapter adapter = spinner.getAdapter();
            assertEquals(row[1], adapter.getCount());
            // getView with a null convertView builds a fresh row; position 2 is the third entry
            // and count-1 the last one.
            assertEquals(row[2], image(adapter.getView(2, null, spinner)));
            assertEquals(row[3], image(adapter.getView(row[1] - 1, null, spinner)));
        }
    }

    @Test
    public void fiberConversionShowsFiberAndTube() {
        fiber_lookup screen = start(fiber_lookup.class);
        type(screen, R.id.fiberinput, "27");
        screen.findViewById(R.id.fiber_translate).performClick();
        // Fiber 27 is the third fiber, (27-1)%12 = 2, green, in tube (27-1)/12 + 1 = 3, whose
        // colour is also green.
        assertFiber(screen, R.drawable.green, R.drawable.green, "3");
        ((EditText) screen.findViewById(R.id.fiberinput)).setText("");
        screen.findViewById(R.id.fiber_translate).performClick();
        assertFiber(screen, R.drawable.green, R.drawable.green, "3");
    }

    @Test
    public void fiberTubeBoundaries() {
        fiber_lookup screen = start(fiber_lookup.class);
        // Object rows are used because the tube number is compared as text.
        Object[][] cases = {
                {12, R.drawable.aqua, R.drawable.blue, "1"},
                {13, R.drawable.blue, R.drawable.orange, "2"},
                {144, R.drawable.aqua, R.drawable.aqua, "12"},
                {145, R.drawable.blue, R.drawable.blue, "13"}};
        for (Object[] c : cases) {
            ((EditText) screen.findViewById(R.id.fiberinput)).setText(String.valueOf(c[0]));
            screen.findViewById(R.id.fiber_translate).performClick();
            assertFiber(screen, (Integer) c[1], (Integer) c[2], (String) c[3]);
        }
    }

    @Test
    public void fiberReverseLookupNumbersFiberAndTube() {
        Fiber_Reverse_lookup screen = start(Fiber_Reverse_lookup.class);
        select(screen, R.id.fibercolorSpinner, 2);
        select(screen, R.id.fiberbinderSpinner, 2);
        // Positions 2 and 2 give fiber 2*12 + 2 + 1 = 27 in tube 3.
        assertEquals("27", text(screen, R.id.yourFiberNumberDisplay));
        assertEquals("3", text(screen, R.id.yourFiberBinderNumberDisplay));
        select(screen, R.id.fibercolorSpinner, 11);
        select(screen, R.id.fiberbinderSpinner, 11);
        assertEquals("144", text(screen, R.id.yourFiberNumberDisplay));
        assertEquals("12", text(screen, R.id.yourFiberBinderNumberDisplay));
        Spinner spinner = screen.findViewById(R.id.fiberbinderSpinner);
        // Position 10 of the tube spinner, the eleventh entry, shows rose.
        assertEquals(R.drawable.rose, image(spinner.getAdapter().getView(10, null, spinner)));
    }

    private static View row(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    private static void assertRow(View row, int imageId, int textId, int image, String label) {
        assertEquals(image, image(row.findViewById(imageId)));
        assertEquals(label, ((TextView) row.findViewById(textId)).getText().toString());
    }

    @Test
    public void colorCodeChartListsPairsBindersAndSuperBinders() {
        colorCodeChart screen = start(colorCodeChart.class);
        // The chart screen shows this toast while starting, so it is the latest one.
        assertEquals("You can scroll through these charts", ShadowToast.getTextOfLatestToast());
        int[] lists = {R.id.paircolorlistview, R.id.pairbindercolorlistview, R.id.pairsuperbindercolorlistview};
        int[] counts = {25, 24, 10};
        for (int i = 0; i < 3; i++) {
            assertEquals(counts[i], ((ListView) screen.findViewById(lists[i])).getAdapter().getCount());
        }
        assertRow(row(screen, lists[0], 5), R.id.pairimages, R.id.pairnumbertext, R.drawable.red_blue, "6");
        // Binder rows are labelled with the range of 25 pairs they hold; super binder rows cover
        // 600 pairs each.
        assertRow(row(screen, lists[1], 0), R.id.pairimages, R.id.pairnumbertext, R.drawable.white_blue, "1-25");
        assertRow(row(screen, lists[1], 23), R.id.pairimages, R.id.pairnumbertext, R.drawable.violet_brown, "576-600");
        assertRow(row(screen, lists[2], 2), R.id.superBinderimages, R.id.superBindertext, R.drawable.black, "1201-1800");
        assertRow(row(screen, lists[2], 9), R.id.superBinderimages, R.id.superBindertext, R.drawable.slate, "5401-6000");
    }

    @Test
    public void eachMenuOpensTheOtherScreens() {
        Class<?>[] screens = {imageChange.class, reverse_lookup.class, fiber_lookup.class, Fiber_Reverse_lookup.class, colorCodeChart.class};
        int[] items = {R.id.standard_cable_count, R.id.reverse_image_check, R.id.fiber_lookup, R.id.fiber_reverse_lookup, R.id.color_code_chart};
        for (int from = 0; from < screens.length; from++) {
            @SuppressWarnings("unchecked")
            AppCompatActivity screen = start((Class<AppCompatActivity>) screens[from]);
            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            for (int to = 0; to < screens.length; to++) {
                // A screen's own menu entry is skipped, so only the other four destinations are
                // checked.
                if (to == from) continue;
                // true means the activity handled the item; getNextStartedActivity then removes
                // the intent it started, so each check reads only the newest one.
                assertTrue(toolbar.getMenu().performIdentifierAction(items[to], 0));
                Intent next = shadowOf(screen).getNextStartedActivity();
                assertEquals(screens[to].getName(), next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void adBannersLoadWithoutHoldingUpTheScreens() {
        Class<?>[] screens = {imageChange.class, reverse_lookup.class, fiber_lookup.class, Fiber_Reverse_lookup.class};
        int[] banners = {R.id.adView, R.id.adView2, R.id.adView3, R.id.adView4};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<Activity>) screens[i]);
            assertTrue(screen.findViewById(banners[i]) instanceof AdView);
            // After setup, no queued main-looper work may remain, so loading the banner leaves
            // nothing pending when the screen is shown.
            assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        }
    }
}
