/*
 * Robolectric tests of the screen on home row 0. Saving with the positive dialog button copies the
 * selected tab's mode and picker values into BandManager.state and returns home. The neutral
 * button starts a send intent, and each mode tab keeps its own picker values.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import app.ui.AssistFragment;
import app.ui.BandManager;
import app.ui.InfoFragment3;

import com.dorsanor.app.dorsanor.MainActivity;
import com.dorsanor.app.dorsanor.ScrollableNumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssistTest {
    @Test
    public void saveAndExitTakesTheSelectedTabsModeAndValues() {
        MainActivity activity = Screens.start();
        AssistFragment assist = (AssistFragment) Screens.open(activity, 0);
        assist.modeTabs.getTabAt(2).select();
        // One step on each picker; the asserts below expect this to give threshold 101 and limit
        // 310.
        ScrollableNumberPicker.increment(assist.thresholdPicker);
        ScrollableNumberPicker.increment(assist.limitPicker);
        // The mode stored is the selected tab index, 2.
        Screens.ask(assist, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, BandManager.state.mode);
        assertEquals(101, BandManager.state.threshold);
        assertEquals(310, BandManager.state.limit);
        assertTrue(Screens.current(activity) instanceof InfoFragment3);
    }

    @Test
    public void reportIsMailed() {
        AssistFragment assist = (AssistFragment) Screens.open(Screens.start(), 0);
        Screens.ask(assist, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(Intent.ACTION_SEND, ShortcutsTest.nextStarted().getAction());
    }

    @Test
    public void eachTabKeepsItsOwnValues() {
        AssistFragment assist = (AssistFragment) Screens.open(Screens.start(), 0);
        assist.thresholdPicker.setValue(250);
        assist.modeTabs.getTabAt(1).select();
        // Tab 1 shows its own 100, not the 250 set while tab 0 was selected.
        assertEquals(100, assist.thresholdPicker.getValue());
        assist.modeTabs.getTabAt(0).select();
        assertEquals(250, assist.thresholdPicker.getValue());
        // The limit is shown as minutes and seconds, so 300 reads "5:00".
        assertEquals("5:00", assist.limitPicker.getText().toString());
    }
}
