package app.ui;

import com.dorsanor.app.dorsanor.ScrollableNumberPicker;

/**
 * Steps the picker count times, one every interval ms, in the direction of its auto flag, then
 * clears the flags.
 */
public final class RepeatRunnable implements Runnable {
    public final ScrollableNumberPicker picker;
    public int count;
    public final long interval;

    public RepeatRunnable(ScrollableNumberPicker picker, int count, long interval) {
        this.picker = picker;
        this.count = count;
        this.interval = interval;
    }

    @Override
    public final void run() {
        if (count <= 0) {
            picker.autoIncrement = false;
            picker.autoDecrement = false;
            return;
        }
        count--;
        if (picker.autoIncrement) {
            ScrollableNumberPicker.increment(picker);
        } else if (picker.autoDecrement) {
            ScrollableNumberPicker.decrement(picker);
        }
        picker.handler.postDelayed(this, interval);
    }
}
