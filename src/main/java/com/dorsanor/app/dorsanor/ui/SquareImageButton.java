package com.dorsanor.app.dorsanor.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.stunlocker.app.su.R;

/**
 * Image button whose height always equals its width.
 */
public class SquareImageButton extends ImageButton {

    public SquareImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundDrawable(getContext().getDrawable(R.drawable.sq_button));
        // Padding is in raw pixels, not dp.
        setPadding(5, 5, 5, 5);
        setScaleType(ImageView.ScaleType.FIT_CENTER);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            setImageTintList(getContext().getColorStateList(R.color.sq_button_tint));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec for both dimensions, so the height follows the width.
        super.onMeasure(widthMeasureSpec,widthMeasureSpec);
    }
}
