/*
 * Robolectric tests of the history screen on home row 8. Before each test a band.db is written
 * with the BandManager schemas, holding one session and three readings. Each test then selects a
 * tab and compares the listed items, flattened to type-and-label text.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import app.ui.BandManager;
import app.ui.HistoryFragment;
import app.ui.InfoFragment3;

import com.dorsanor.app.dorsanor.MainActivity;
import com.stunlocker.app.su.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PrefItem;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Before
    public void bandWroteTheDatabase() {
        // The rows are written before any activity starts, so the fragment finds them when it
        // opens.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("band.db", 0, null);
        db.execSQL(BandManager.SCHEMA_SESSIONS);
        db.execSQL(BandManager.SCHEMA_READINGS);
        // Values are positional, so their order must follow the columns of SCHEMA_SESSIONS.
        db.execSQL("INSERT INTO sessions VALUES (?, ?, ?, ?)", new Object[]{1700000000000L, 1, 120, 600});
        String reading = "INSERT INTO readings VALUES (?, ?, ?, ?, ?, ?)";
        // The first two readings share 0 in their first column and the third has 1; the tabs below
        // list them differently.
        db.execSQL(reading, new Object[]{0, 0, "calm", "7", new byte[5], 1});
        db.execSQL(reading, new Object[]{0, 1, "busy", "8", new byte[]{1, 2, 3, 4, 5}, 0});
        db.execSQL(reading, new Object[]{1, 0, "quiet", "9", new byte[5], 1});
        db.close();
    }

    static HistoryFragment open(MainActivity activity, int tab) {
        HistoryFragment history = (HistoryFragment) Screens.open(activity, 8);
        history.tabLayout.getTabAt(tab).select();
        return history;
    }

    static String labels(HistoryFragment history) {
        StringBuilder text = new StringBuilder();
        for (Object item : history.items) {
            // Each item becomes its type number, its label and a space; a type 1 row with an empty
            // label gives "1 ", and a type 9 row labelled calm gives "9calm ".
            text.append(((PrefItem) item).type).append(((PrefItem) item).label).append(' ');
        }
        return text.toString();
    }

    @Test
    public void showsSessionsAndReadingsOfTheSelectedTab() {
        MainActivity activity = Screens.start();
        HistoryFragment history = open(activity, 0);
        // The first tab's adapter holds four rows for the one stored session.
        assertEquals(4, history.listView.getAdapter().getCount());
        history.tabLayout.getTabAt(1).select();
        // On tab 1 each reading is listed as an empty type 1 group row followed by a type 9 row
        // labelled with its text.
        assertEquals("1 9calm 1 9busy ", labels(history));
        // This button leaves the history screen for the home screen.
        history.getView().findViewById(R.id.pjsl8t38).performClick();
        assertTrue(Screens.current(activity) instanceof InfoFragment3);
    }

    @Test
    public void readingsAreFilteredByModeAndGroupedByLevel() {
        MainActivity activity = Screens.start();
        // Tab 2 lists only the quiet reading, with group rows before and after it; tab 3, opened
        // on a fresh activity, lists nothing.
        assertEquals("1 9quiet 1 ", labels(open(activity, 2)));
        assertEquals("", labels(open(Screens.start(), 3)));
    }

    @Test
    public void withoutExtendedHistoryTheSessionsTabIsGoneAndTabsShift() {
        MainActivity activity = Screens.start();
        // Cleared before the screen opens, so the sessions tab is never added: only three tabs
        // remain, and index 1 shows what index 2 showed before.
        BandManager.state.stateHandler.extendedHistory = false;
        HistoryFragment history = open(activity, 1);
        assertEquals(3, history.tabLayout.getTabCount());
        assertEquals("1 9quiet 1 ", labels(history));
    }
}
