package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the chart library's line chart, which is not served here: a plain view that keeps
 * the offsets it is given and draws nothing of its own (a renderer is not rebuilt).
 */
public class LineChart extends View {
    public float extraBottomOffset, extraLeftOffset;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }
}
