/*
 * Each setter only stores its argument, and the description and legend are plain ComponentBase
 * objects that hold just an enabled flag, unlike the library's chart, which returns Description
 * and Legend objects with text and styling.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;

/**
 * Stand-in for the chart library's pie chart, which is not served here: a plain view that keeps
 * the style it is given and draws nothing of its own (a renderer is not rebuilt).
 */
public class PieChart extends View {
    public final ComponentBase description = new ComponentBase();
    public final ComponentBase legend = new ComponentBase();
    public int holeColor, noDataTextColor, centerTextColor, entryLabelColor;
    public float holeRadius, transparentCircleRadius, centerTextSize, entryLabelTextSize;
    public float extraLeftOffset, extraTopOffset, extraRightOffset, extraBottomOffset;
    public boolean usePercentValues;
    public CharSequence centerText;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentBase getDescription() { return description; }
    public ComponentBase getLegend() { return legend; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }
    public void setCenterText(CharSequence text) { centerText = text; }
    public void setCenterTextColor(int color) { centerTextColor = color; }
    public void setCenterTextSize(float size) { centerTextSize = size; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public void setExtraLeftOffset(float offset) { extraLeftOffset = offset; }
    public void setExtraTopOffset(float offset) { extraTopOffset = offset; }
    public void setExtraRightOffset(float offset) { extraRightOffset = offset; }
    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }
}
