package com.dorsanor.app.dorsanor.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.stunlocker.app.su.R;

import j.o0_2;
import j.w_2;

/**
 * Image button whose height always equals its width.
 */
public class SquareImageButton extends w_2 {

    public SquareImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundDrawable(getContext().getDrawable(R.drawable.sq_button));
        // Padding is in raw pixels, not dp.
        setPadding(5, 5, 5, 5);
        setScaleType(ImageView.ScaleType.FIT_CENTER);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            setImageTintList(o0_2.f(getContext()));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec for both dimensions, so the height follows the width.
        super.onMeasure(widthMeasureSpec,widthMeasureSpec);
    }
}
