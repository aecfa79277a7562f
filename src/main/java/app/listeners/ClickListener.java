package app.listeners;

import android.app.AlertDialog;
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

    @Override
    public final void onClick(View v) {
        switch (this.which) {
            case 13:
                SettingsFragment settings = (SettingsFragment) owner;
                new AlertDialog.Builder(settings.getContext())
                        .setTitle(Utils.getDecodedString(settings.getContext(), R.string.confirm_title))
                        .setMessage(Utils.getDecodedString(settings.getContext(), R.string.confirm_message))
                        .setPositiveButton(android.R.string.ok, new CancelActionListener(settings, 0))
                        .setNeutralButton(R.string.report, new CancelActionListener(settings, 1))
                        .show();
                break;
            default:
                ((MainActivity) owner.getActivity()).showScreen(4, 11);
                break;
        }
    }
}
