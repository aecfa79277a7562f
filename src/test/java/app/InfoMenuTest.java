/*
 * Opens each home row on a fresh activity and checks which screen it leads to. Rows listed as null
 * must leave the very same home fragment in place.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;

import app.ui.AssistFragment;
import app.ui.HistoryFragment;
import app.ui.InfoFragment3;
import app.ui.OtherSettingsFragment;
import app.ui.PresetsFragment;
import app.ui.SettingsFragment;

import com.dorsanor.app.dorsanor.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoMenuTest {
    @Test
    public void settingsRowOpensTheSettings() {
        assertEquals(SettingsFragment.class, Screens.open(Screens.start(), 7).getClass());
    }

    @Test
    public void eachRowOpensItsScreenAndRowsWithoutOneStay() {
        // Indexed by home row 0 to 9; null marks a row that opens no screen.
        Class<?>[] expected = {AssistFragment.class, InfoFragment3.class, null, null, null, PresetsFragment.class,
                null, SettingsFragment.class, HistoryFragment.class, OtherSettingsFragment.class};
        for (int row = 0; row < expected.length; row++) {
            // A new activity for each row, so one row's screen cannot affect the next.
            MainActivity activity = Screens.start();
            Fragment home = Screens.current(activity);
            Fragment shown = Screens.open(activity, row);
            if (expected[row] == null) {
                // assertSame checks that it is the same instance, not just the same class.
                assertSame("row " + row, home, shown);
            } else {
                assertEquals("row " + row, expected[row], shown.getClass());
            }
        }
    }
}
