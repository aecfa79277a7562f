/*
 * Builds an example pref list with one row of each type, places it in the activity's container and
 * drives the rows through the adapter. It checks a switch enabling its dependent row, a choice
 * dialog storing its option, text rows coercing their input, a row button running its action,
 * chart row sizing, and refreshItem updating only a visible row.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import app.chart.ChartLabeler;
import app.lists.ItemClickListener;
import app.ui.PrefItemAdapter;
import app.ui.PrefListFragment;

import com.dorsanor.app.dorsanor.MainActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.stunlocker.app.su.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import prefs.ChartPref;
import prefs.ChoiceOption;
import prefs.ChoicePref;
import prefs.IconButtonPref;
import prefs.PrefItem;
import prefs.TextPref;
import settings.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class PrefListTest {
    /** The README's example pref list. */
    public static class ExampleList extends PrefListFragment {
        /**
         * Counts how often the band row's button action runs.
         */
        public int infoTaps;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container) {
            // A type 2 switch row stored under "sound"; the tone row depends on it and stays
            // disabled until it is checked.
            PrefItem sound = new PrefItem(2, "Sound", "sound");
            ChoicePref tone = new ChoicePref("Tone", "tone", Arrays.asList(new ChoiceOption("1", "Low"), new ChoiceOption("2", "High")));
            tone.dependsOn(sound);
            // Volume is a float row written with "%.1f"; count is an integer row with the default
            // "3".
            TextPref volume = new TextPref("Volume", "volume", "0.5", 2, "%.1f");
            TextPref count = new TextPref("Count", "count", "3", 1, null);
            IconButtonPref band = new IconButtonPref("Band", "v1", R.drawable.btn_open);
            band.action = () -> infoTaps++;
            // The rows of types 7 and 10 fill positions 4 and 5, so the band row sits at 6 and the
            // chart row at 7.
            items.addAll(Arrays.asList(sound, tone, volume, count, new PrefItem(7, "Colour", "colour"),
                    new PrefItem(10, "", null), band, new ChartPref("Charts", true, new ChartLabeler("Today", 1))));
            listView = new ListView(getContext());
            // The adapter shares the fragment's items list, so refreshItem can look rows up by
            // position.
            adapter = new PrefItemAdapter(this, getContext(), items);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new ItemClickListener(2, this));
            return listView;
        }
    }

    static ExampleList show() {
        MainActivity activity = Screens.start();
        ExampleList list = new ExampleList();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, list).commit();
        Screens.current(activity);
        return list;
    }

    static String value(ExampleList list, int position) {
        return ((TextView) Screens.row(list, position).findViewById(R.id.value)).getText().toString();
    }

    static void click(ExampleList list, int position) {
        // The row view, its position and an id equal to the position are passed as a real click
        // would pass them.
        list.listView.performItemClick(Screens.row(list, position), position, position);
    }

    static String edit(ExampleList list, int position, String text) {
        click(list, position);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(text);
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        // Returns what was stored under the row's key, or null if nothing was written.
        return AppPrefs.getPreferences(list.getContext()).getString(((PrefItem) list.items.get(position)).key, null);
    }

    @Test
    public void switchWritesItsPrefAndEnablesItsDependent() {
        ExampleList list = show();
        // Checking the switch writes true under "sound" and enables the tone row.
        assertFalse(Screens.row(list, 1).isEnabled());
        ((Switch) Screens.row(list, 0).findViewById(R.id.sw)).setChecked(true);
        assertTrue(AppPrefs.getPreferences(list.getContext()).getBoolean("sound", false));
        assertTrue(Screens.row(list, 1).isEnabled());
    }

    @Test
    public void choiceRowStoresTheChosenOption() {
        ExampleList list = show();
        click(list, 1);
        // Item 1 of the dialog list is the "2"/"High" option; the row then shows the label, not
        // the stored value.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Screens.idle();
        assertEquals("2", AppPrefs.getPreferences(list.getContext()).getString("tone", null));
        assertEquals("High", value(list, 1));
    }

    @Test
    public void textRowsCoerceTheirInputAndFallBackToTheDefault() {
        ExampleList list = show();
        // The integer row stores "007" as "7" but rejects " 7" and stores the default "3"; the
        // float row stores "3.14" as "3.1" and "x" as the default "0.5".
        assertEquals("7", edit(list, 3, "007"));
        assertEquals("3", edit(list, 3, " 7"));
        assertEquals("3.1", edit(list, 2, "3.14"));
        assertEquals("3.1", value(list, 2));
        assertEquals("0.5", edit(list, 2, "x"));
    }

    @Test
    public void rowButtonRunsItsAction() {
        ExampleList list = show();
        Screens.row(list, 6).findViewById(R.id.btn).performClick();
        assertEquals(1, list.infoTaps);
        // The band row always shows its fixed value "v1", whatever is stored in the prefs.
        assertEquals("v1", value(list, 6));
    }

    @Test
    public void chartRowStylesItsChartsAndSizesTheInnerPairAfterLayout() {
        ExampleList list = show();
        View row = Screens.row(list, 7);
        // Idling lets the work posted after layout run, which sizes the inner pair to 0.6 of the
        // outer chart's width.
        Screens.idle();
        PieChart outer = row.findViewById(R.id.chart);
        PieChart inner = row.findViewById(R.id.chart3);
        // The outer charts get hole radius 60 and the inner ones 80 and the labeler's centre text.
        assertEquals(60f, outer.holeRadius, 0f);
        assertEquals(80f, inner.holeRadius, 0f);
        assertEquals("Today", inner.centerText);
        assertEquals((int) (outer.getWidth() * 0.6f), inner.getLayoutParams().width);
        assertTrue(inner.getLayoutParams().width > 0);
    }

    @Test
    public void refreshItemUpdatesOnlyAVisibleRowCountingFromTheFirstVisible() {
        ExampleList list = show();
        TextView count = Screens.rowIn(list, 3, 120).findViewById(R.id.value);
        // The list has scrolled so that row 1 is no longer visible.
        assertTrue(list.listView.getFirstVisiblePosition() > 1);
        AppPrefs.getPreferences(list.getContext()).edit().putString("count", "9").putString("tone", "1").commit();
        // Item 1 is off screen, so the visible count row keeps "3" although "9" is now stored;
        // refreshing item 3 maps it through the first visible position and updates that view.
        list.refreshItem((PrefItem) list.items.get(1), 1);
        assertEquals("3", count.getText().toString());
        list.refreshItem((PrefItem) list.items.get(3), 3);
        assertEquals("9", count.getText().toString());
    }
}
