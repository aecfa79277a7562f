package com.dorsanor.app.dorsanor.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Line chart that draws a caption along the bottom right and a rotated caption on the left, on top
 * of the base chart.
 */
public class LineChartTitled extends LineChart {

    public final Rect bottomLabelBounds;

    public final Rect leftLabelBounds;

    public final Paint labelPaint;

    public String bottomLabel = "Bottom";

    public String leftLabel = "Left";

    public LineChartTitled(Context context, AttributeSet attrs) {
        super(context, attrs);

        bottomLabelBounds = new Rect();
        leftLabelBounds = new Rect();
        labelPaint = new Paint();

        // Must run after labelPaint and both bounds objects exist, because it measures the labels
        // into them.
        setupAxisLabels();
    }

    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Label bounds are measured only here. If bottomLabel or leftLabel changes later, this must be
     * called again, or onDraw positions the labels with stale sizes.
     */
    public final void setupAxisLabels() {
        // The extra offsets reserve room beside the plot for the captions.
        setExtraBottomOffset(dpToPx(6));

        setExtraLeftOffset(dpToPx(6));

        Paint paint = labelPaint;
        paint.setColor(Color.GRAY);
        // Uses 10sp, so the captions follow the user's font scale.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getContext().getResources().getDisplayMetrics());
        paint.setTextSize(textSize);

        paint.getTextBounds(bottomLabel, 0, bottomLabel.length(), bottomLabelBounds);

        paint.getTextBounds(leftLabel, 0, leftLabel.length(), leftLabelBounds);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Drawn after the chart so the captions sit on top.
        super.onDraw(canvas);

        Path bottomPath = new Path();

        // The baseline sits half the label height plus 14dp above the bottom edge. The text ends
        // 15dp short of the right edge.
        int startY = getHeight() -  (bottomLabelBounds.height() >> 1) - dpToPx(14);
        int startX = getWidth() - bottomLabelBounds.width() - dpToPx(15);
        int stopX = getWidth();
        bottomPath.moveTo(startX, startY);
        bottomPath.lineTo(stopX, startY);

        canvas.drawTextOnPath(bottomLabel, bottomPath, 0, 0, labelPaint);

        Path leftPath = new Path();
        
        // An upward path rotates the text a quarter turn counterclockwise. Starting at x = label
        // height keeps the glyphs inside the left edge.
        int startX2 = leftLabelBounds.height();
        // Centres the label vertically, raised by 14dp. The path runs upward by the label width.
        int startY2 = (getHeight() >> 1) + (leftLabelBounds.width() >> 1) - dpToPx(14);
        int stopY2 = startY2 - leftLabelBounds.width();
        leftPath.moveTo(startX2, startY2);
        leftPath.lineTo(startX2, stopY2);

        canvas.drawTextOnPath(leftLabel, leftPath, 0, 0, labelPaint);
    }
}
