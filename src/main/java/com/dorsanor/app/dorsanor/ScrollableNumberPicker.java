/*
 * Shows an integer clamped to minValue..maxValue as text, using the formatter when one is set and
 * String.valueOf otherwise. Every change goes through setValue, which clamps and rewrites the
 * text; step adds a delta and is the only path that calls the listener. Touches go to the
 * PickerTouchListener set in the constructor. The main-looper handler, the update interval and the
 * two auto flags are public so that posted repeat runnables can step the picker on the UI thread.
 */
package com.dorsanor.app.dorsanor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.ui.PickerTouchListener;

/**
 * Shows a value between min and max that a drag steps by the step size (PickerTouchListener);
 * orientation 0 is horizontal.
 */
public class ScrollableNumberPicker extends TextView {
    /**
     * Only step calls this, and only when clamping left a different value; setValue and the bound
     * setters never notify.
     */
    public interface OnValueChangeListener {
        void onValueChange(ScrollableNumberPicker picker, int value);
    }

    public int orientation = 0;
    public boolean autoIncrement;
    public boolean autoDecrement;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread that owns the view.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long updateInterval = 100;
    public int minValue = 0;
    public int maxValue = 100;
    public int stepSize = 1;
    public int value;
    public OnValueChangeListener listener;
    public NumberPicker.Formatter formatter;

    public ScrollableNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnTouchListener(new PickerTouchListener(this));
        // Clamps against the default 0..100 range and sets the first text; no formatter exists
        // yet, so it shows "0".
        setValue(0);
    }

    public static void increment(ScrollableNumberPicker picker) {
        picker.step(picker.stepSize);
    }

    public static void decrement(ScrollableNumberPicker picker) {
        picker.step(-picker.stepSize);
    }

    /**
     * With value 98, max 100 and by 5, the value becomes 100 and the listener gets 100; a second
     * step at 100 changes nothing and calls nothing.
     */
    public final void step(int by) {
        int old = value;
        setValue(value + by);
        if (value != old && listener != null) {
            listener.onValueChange(this, value);
        }
    }

    /**
     * Re-clamps the current value to the new bound without notifying; if min exceeds max, min
     * wins.
     */
    public final void setMinValue(int min) {
        minValue = min;
        setValue(value);
    }

    public final void setMaxValue(int max) {
        maxValue = max;
        setValue(value);
    }

    public final void setStepSize(int size) {
        stepSize = size;
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int newValue) {
        // Math.min is applied first and Math.max last, so min 0, max 5000 and -40 give 0, while
        // min 10 and max 5 give 10.
        value = Math.max(minValue, Math.min(maxValue, newValue));
        setText(formatter != null ? formatter.format(value) : String.valueOf(value));
    }

    public final void setListener(OnValueChangeListener valueListener) {
        listener = valueListener;
    }

    /**
     * Re-runs setValue so the current value is shown through the new formatter at once.
     */
    public final void setListener2(NumberPicker.Formatter valueFormatter) {
        formatter = valueFormatter;
        setValue(value);
    }
}
