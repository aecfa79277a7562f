/*
 * Tests the screen on home row 9. Its two radio groups of presets fill the pickers, and the save
 * button stores the picker values into BandManager.state and returns home. The saved end position
 * is capped at the start, and a radio stays checked only while the pickers match its preset.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.BandManager;
import app.ui.BandState;
import app.ui.InfoFragment3;
import app.ui.OtherSettingsFragment;

import com.dorsanor.app.dorsanor.MainActivity;
import com.dorsanor.app.dorsanor.ScrollableNumberPicker;
import com.stunlocker.app.su.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherSettingsTest {
    static void save(OtherSettingsFragment screen) {
        // Clicking this button saves and leaves the screen.
        screen.getView().findViewById(R.id.pjsl8t38).performClick();
    }

    @Test
    public void presetsSetThePickersAndSaveStoresThem() {
        MainActivity activity = Screens.start();
        OtherSettingsFragment screen = (OtherSettingsFragment) Screens.open(activity, 9);
        // The asserts show that the third position preset gives start 80 and end 20, and the
        // second step preset gives 30, 60, 15 and 10.
        screen.radioButtonsA[2].performClick();
        screen.radioButtonsB[1].performClick();
        save(screen);
        BandState state = BandManager.state;
        assertEquals(80, state.startPosition);
        assertEquals(20, state.endPosition);
        assertEquals(30, state.fromSteps);
        assertEquals(60, state.toSteps);
        assertEquals(15, state.stepsPerMove);
        assertEquals(10, state.extraSteps);
        assertTrue(Screens.current(activity) instanceof InfoFragment3);
    }

    @Test
    public void savedEndIsCappedAtStart() {
        OtherSettingsFragment screen = (OtherSettingsFragment) Screens.open(Screens.start(), 9);
        screen.startPicker.setValue(30);
        // End 45 lies above start 30, so saving stores 30 for the end.
        screen.endPicker.setValue(45);
        save(screen);
        assertEquals(30, BandManager.state.endPosition);
    }

    @Test
    public void aRadioIsCheckedOnlyWhileThePickersMatchItsPreset() {
        OtherSettingsFragment screen = (OtherSettingsFragment) Screens.open(Screens.start(), 9);
        // The defaults (start 50, end 20) are the second position preset; no step preset has 50 all through.
        assertTrue(screen.radioButtonsA[1].isChecked());
        // -1 means no button in group B is checked.
        assertEquals(-1, screen.radioGroupB.getCheckedRadioButtonId());
        // One step of start leaves the preset's values, so its radio unchecks.
        ScrollableNumberPicker.increment(screen.startPicker);
        assertFalse(screen.radioButtonsA[1].isChecked());
        screen.radioButtonsB[0].performClick();
        ScrollableNumberPicker.increment(screen.extraPicker);
        // Matching is checked again on every picker change, so one step away unchecks the preset
        // and stepping back checks it again.
        assertEquals(-1, screen.radioGroupB.getCheckedRadioButtonId());
        ScrollableNumberPicker.decrement(screen.extraPicker);
        assertTrue(screen.radioButtonsB[0].isChecked());
    }
}
