package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.ui.BaseFragment;
import app.ui.CancelActionListener;
import app.ui.SettingsFragment;

import com.dorsanor.app.dorsanor.MainActivity;
import com.dorsanor.app.dorsanor.Utils;
import com.stunlocker.app.su.R;

/**
 * which 13: the settings' button asks to apply or report; any other value returns to the home
 * screen from the history (11).
 */
public final class ClickListener implements View.OnClickListener {
    public final int which;
    public final BaseFragment owner;

    public ClickListener(int which, BaseFragment owner) {
        this.which = which;
        this.owner = owner;
    }

    // The confirm dialog of the settings and assist screens: OK runs ok, the neutral button report.
    public static void askToConfirm(Context context, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener report) {
        new AlertDialog.Builder(context)
                .setTitle(Utils.getDecodedString(context, R.string.confirm_title))
                .setMessage(Utils.getDecodedString(context, R.string.confirm_message))
                .setPositiveButton(android.R.string.ok, ok)
                .setNeutralButton(R.string.report, report)
                .show();
    }

    @Override
    public final void onClick(View v) {
        switch (this.which) {
            case 13:
                SettingsFragment settings = (SettingsFragment) owner;
                askToConfirm(settings.getContext(), new CancelActionListener(settings, 0), new CancelActionListener(settings, 1));
                break;
            default:
                ((MainActivity) owner.getActivity()).showScreen(4, 11);
                break;
        }
    }
}
