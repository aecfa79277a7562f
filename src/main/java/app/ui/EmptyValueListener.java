package app.ui;

import android.view.View;

import app.dialogs.DialogResultListener;

/**
 * Discards the dialog result. The stored listener and which are not read here.
 */
public final class EmptyValueListener implements DialogResultListener {
    public final int which;
    public final View.OnClickListener listener;

    public EmptyValueListener(View.OnClickListener listener, int which) {
        this.which = which;
        this.listener = listener;
    }

    @Override
    public final void onResult(int value, boolean confirmed, boolean cancelled) {}
}
