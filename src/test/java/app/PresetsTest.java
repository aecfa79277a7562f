/*
 * Robolectric tests of the presets screen reached from the home menu. Tapping a list row opens a
 * confirm dialog, and its OK writes fixed values into the shared BandManager.state; cancelling
 * writes nothing. The info buttons show dialogs whose OK text takes the screen's colour. Screens
 * drives each tap and runs the main looper afterwards.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import app.ui.BandManager;
import app.ui.PresetsFragment;

import com.stunlocker.app.su.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PresetsTest {
    /**
     * Starts a fresh activity and taps home row 5 to reach the presets screen. It then clicks the
     * item at position in the ListView with id list, passing no row view and an item id equal to
     * the position.
     */
    static PresetsFragment tap(int list, int position) {
        PresetsFragment presets = (PresetsFragment) Screens.open(Screens.start(), 5);
        ((ListView) presets.getView().findViewById(list)).performItemClick(null, position, position);
        return presets;
    }

    @Test
    public void infoButtonsShowTheInfoDialogInTheScreenColour() {
        PresetsFragment presets = (PresetsFragment) Screens.open(Screens.start(), 5);
        for (int info : new int[]{R.id.position_info, R.id.steps_info}) {
            presets.getView().findViewById(info).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // The dialog's OK text must have the colour the fragment keeps in selectedColor.
            assertEquals(presets.selectedColor, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
            // Taps OK on this dialog and idles the looper before the next info button is tapped.
            Screens.press(DialogInterface.BUTTON_POSITIVE);
        }
    }

    @Test
    public void confirmedPresetsAreWrittenToTheState() {
        // Row 2 of the position list only opens the confirm dialog, and dialogOpen stays true
        // until a button is pressed.
        PresetsFragment presets = tap(R.id.position_list, 2);
        assertTrue(presets.dialogOpen);
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(presets.dialogOpen);
        // Confirming row 2 stores 80 as the start position and 20 as the end position.
        assertEquals(80, BandManager.state.startPosition);
        assertEquals(20, BandManager.state.endPosition);
        ((ListView) presets.getView().findViewById(R.id.steps_list)).performItemClick(null, 0, 0);
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        // Row 0 of the steps list is tapped on the same fragment without reopening the screen;
        // once confirmed, it sets toSteps to 40 and extraSteps to 5.
        assertEquals(40, BandManager.state.toSteps);
        assertEquals(5, BandManager.state.extraSteps);
    }

    @Test
    public void cancelledPresetClearsTheFlagAndWritesNothing() {
        PresetsFragment presets = tap(R.id.steps_list, 1);
        // cancel() closes the dialog without pressing a button. Its listener message runs only
        // when idle drains the main looper, so the flag check has to come after idle.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        Screens.idle();
        assertFalse(presets.dialogOpen);
        // The cancelled steps row must leave fromSteps at 0.
        assertEquals(0, BandManager.state.fromSteps);
    }
}
