package v0;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import e1.b_2;

/**
 * Stand-in for the chart library's line chart base, under the name the code uses: a plain view
 * holding the state fields that LineChartTitled sets; it draws nothing of its own (a renderer is
 * not rebuilt).
 */
public class c_2 extends View {
    public int D;
    public boolean E, F, G, H, I, J, K, L, O, P, Q, S;
    public float R;
    public long d0, e0;
    public RectF f0;
    public Matrix g0;
    public b_2 h0, i0;
    public float[] j0;
    public float extraBottomOffset, extraLeftOffset;

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }
}
