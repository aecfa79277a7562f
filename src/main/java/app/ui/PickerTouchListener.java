/*
 * Turns touch drags on a ScrollableNumberPicker into value steps. A press records the start point,
 * and each move that goes past scrollOffset from that point steps the picker once by calling the
 * picker's static increment or decrement. A release sets one of the picker's auto flags and posts
 * a RepeatRunnable sized by how far the finger travelled. Orientation 0 is horizontal, where a
 * rightward drag increments; any other orientation is vertical, where a downward drag decrements.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.dorsanor.app.dorsanor.ScrollableNumberPicker;
import com.stunlocker.app.su.R;

public final class PickerTouchListener implements View.OnTouchListener {

    public final ScrollableNumberPicker picker;
    /**
     * Pixel distance a move must exceed before the picker steps; read once at construction.
     */
    public final int scrollOffset;
    /**
     * Start point of the current drag; reset on a press and on moves that stay within
     * scrollOffset, but not on moves that step the picker.
     */
    public float startX;
    public float startY;

    // Wires a touch listener onto a scrollable number picker so a drag can page the value up/down.
    // startX/startY = 0.0; scrollOffset = the default_scroll_offset dimension in pixels.
    public PickerTouchListener(final ScrollableNumberPicker picker) {
        this.picker = picker;
        startX = 0.0f;
        startY = 0.0f;
        scrollOffset = picker.getResources().getDimensionPixelSize(R.dimen.default_scroll_offset);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                return true;
            case MotionEvent.ACTION_UP: {
                final int repeatLength = picker.getResources().getDimensionPixelSize(R.dimen.default_scroll_repeat_length);
                final float delta;
                // A zero delta lands in the else branch: a decrement horizontally, an increment
                // vertically.
                if (picker.orientation == 0) {
                    delta = x - startX;
                    if (delta > 0.0f) {
                        picker.autoIncrement = true;
                    } else {
                        picker.autoDecrement = true;
                    }
                } else {
                    delta = y - startY;
                    if (delta > 0.0f) {
                        picker.autoDecrement = true;
                    } else {
                        picker.autoIncrement = true;
                    }
                }
                // The repeat count is the release distance in whole repeat lengths; for example,
                // with a 100 px length a 250 px delta gives 2 and a 90 px delta gives 0.
                picker.handler.post(new RepeatRunnable(picker, (int) (Math.abs(delta) / repeatLength), picker.updateInterval));
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                final float delta;
                final int threshold;
                if (picker.orientation == 0) {
                    delta = x - startX;
                    threshold = scrollOffset;
                    // Returning early keeps the old start point, so every later move event that is
                    // still past the threshold steps the picker again.
                    if (delta > threshold) {
                        ScrollableNumberPicker.increment(picker);
                        return true;
                    }
                    // Reads as delta < -threshold, a drag past the offset in the other direction.
                    if (threshold * -1 > delta) {
                        ScrollableNumberPicker.decrement(picker);
                        return true;
                    }
                } else {
                    delta = y - startY;
                    threshold = scrollOffset;
                    if (delta > threshold) {
                        ScrollableNumberPicker.decrement(picker);
                        return true;
                    }
                    if (threshold * -1 > delta) {
                        ScrollableNumberPicker.increment(picker);
                        return true;
                    }
                }
                // A move within the threshold falls through and moves the start point to the
                // current position.
                break;
            }
            default:
                // Other actions, such as cancel, are not consumed and leave the start point as it
                // was.
                return false;
        }
        startX = x;
        startY = y;
        return true;
    }
}
