/*
 * Drives the settings screen's threshold and limit pickers. It covers stepping by drag and by
 * release travel, clamping to the bounds on a step, and a repeat runnable that steps a set number
 * of times and then clears the auto flags.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import app.ui.RepeatRunnable;
import app.ui.SettingsFragment;

import com.dorsanor.app.dorsanor.ScrollableNumberPicker;
import com.stunlocker.app.su.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    static void touch(ScrollableNumberPicker picker, int action, float x) {
        // A synthetic event at the given x with y fixed at 10; the down time, event time and meta
        // state are all 0.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    static SettingsFragment settings() {
        return (SettingsFragment) Screens.open(Screens.start(), 7);
    }

    @Test
    public void dragStepsOnceAndLiftingRepeatsByTheTravel() {
        ScrollableNumberPicker threshold = settings().mThresPick;
        int offset = threshold.getResources().getDimensionPixelSize(R.dimen.default_scroll_offset);
        int repeat = threshold.getResources().getDimensionPixelSize(R.dimen.default_scroll_repeat_length);
        touch(threshold, MotionEvent.ACTION_DOWN, 0);
        // Moving just past default_scroll_offset gives exactly one step, from 100 to 101.
        touch(threshold, MotionEvent.ACTION_MOVE, offset + 1);
        assertEquals(101, threshold.getValue());
        // Lifting 2.5 repeat lengths from the start gives two more steps once the posted work has
        // run, ending at 103 with the flag cleared.
        touch(threshold, MotionEvent.ACTION_UP, repeat * 2.5f);
        // The main looper is paused under Robolectric, so delayed posts run only when it is idled
        // forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(103, threshold.getValue());
        assertFalse(threshold.autoIncrement);
        assertEquals("103", threshold.getText().toString());
    }

    @Test
    public void valuesStayWithinTheBoundsOnTheStepSize() {
        ScrollableNumberPicker limit = settings().mLimitPick;
        // The limit range ends at 5000, so 4995 plus one step clamps to 5000, and 5000 seconds
        // reads "83:20".
        limit.setValue(4995);
        ScrollableNumberPicker.increment(limit);
        assertEquals(5000, limit.getValue());
        assertEquals("83:20", limit.getText().toString());
        limit.setValue(5);
        // Stepping down from 5 clamps at the lower bound 0, as does setting -40.
        ScrollableNumberPicker.decrement(limit);
        assertEquals(0, limit.getValue());
        limit.setValue(-40);
        assertEquals(0, limit.getValue());
    }

    @Test
    public void repeatStepsCountTimesThenClearsTheFlags() {
        ScrollableNumberPicker threshold = settings().mThresPick;
        threshold.autoDecrement = true;
        // With autoDecrement set, the runnable steps down three times from 100 to 97 and then
        // clears the flag.
        threshold.handler.post(new RepeatRunnable(threshold, 3, threshold.updateInterval));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(97, threshold.getValue());
        assertFalse(threshold.autoDecrement);
    }
}
