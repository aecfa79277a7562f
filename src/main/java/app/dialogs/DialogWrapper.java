package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A message dialog whose OK button takes color; enabled lets it be cancelled. The result goes to
 * the listener: the OK button, or a cancel.
 */
public class DialogWrapper {
    public Context context;
    public int color;
    public boolean enabled;
    public String title;
    public String message;

    public AlertDialog show(View anchor, DialogResultListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(enabled)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onResult(which, true, false))
                .setOnCancelListener(d -> listener.onResult(0, false, true))
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        return dialog;
    }
}
