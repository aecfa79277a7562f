/*
 * Robolectric tests of the settings screen on home row 7. The apply dialog's OK writes mode,
 * threshold and limit into BandManager.state and returns to an InfoFragment3 screen. Its neutral
 * button mails a report of the current values. The limit row is hidden while the stored limit is
 * -1. Screens.ask taps the screen's button and then the chosen dialog button.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.ui.BandManager;
import app.ui.InfoFragment3;
import app.ui.SettingsFragment;

import com.dorsanor.app.dorsanor.MainActivity;
import com.dorsanor.app.dorsanor.ScrollableNumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void applyWritesModeAndThresholdAndReturnsHome() {
        MainActivity activity = Screens.start();
        SettingsFragment settings = (SettingsFragment) Screens.open(activity, 7);
        // Clicking the background view is expected to select mode 2.
        settings.background.performClick();
        // One increment of the threshold picker turns 100, the value the report test reads, into
        // 101.
        ScrollableNumberPicker.increment(settings.mThresPick);
        Screens.ask(settings, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, BandManager.state.mode);
        assertEquals(101, BandManager.state.threshold);
        assertTrue(Screens.current(activity) instanceof InfoFragment3);
    }

    @Test
    public void reportIsMailed() {
        SettingsFragment settings = (SettingsFragment) Screens.open(Screens.start(), 7);
        Screens.ask(settings, DialogInterface.BUTTON_NEUTRAL);
        Intent mail = ShortcutsTest.nextStarted();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mailed text carries the stored threshold, still 100 because nothing was changed.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("threshold=100"));
    }

    @Test
    public void limitRowIsGoneWhileTheLimitIsOffAndKeepsItOff() {
        MainActivity activity = Screens.start();
        // Set after start but before the screen opens, so the settings fragment already sees -1
        // when it builds its views.
        BandManager.state.limit = -1;
        SettingsFragment settings = (SettingsFragment) Screens.open(activity, 7);
        assertEquals(View.GONE, settings.limitContainer.getVisibility());
        // Applying while the row is hidden must leave the limit at -1.
        Screens.ask(settings, DialogInterface.BUTTON_POSITIVE);
        assertEquals(-1, BandManager.state.limit);
    }
}
