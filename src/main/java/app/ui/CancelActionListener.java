package app.ui;

import android.content.DialogInterface;

import com.dorsanor.app.dorsanor.Utils;
import com.stunlocker.app.su.R;

public final class CancelActionListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final SettingsFragment fragment;
    // mode values:
    //   0 — cancel the dialog and apply the current selections (applyChanges).
    //   other — cancel the dialog and hand the decoded string to BandManager.shareLogByEmail.
    public CancelActionListener(final SettingsFragment owner, final int mode) {
        this.mode = mode;
        fragment = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (mode) {
            case 0:
                // Cancelled before applyChanges, which also switches the host screen.
                dialog.cancel();
                fragment.applyChanges();
                return;
            default:
                dialog.cancel();
                final String subj = Utils.getDecodedString(fragment.getContext(), R.string.ezy3s6e9);
                BandManager.shareLogByEmail(BandManager.buildReportText(subj), Utils.getDecodedString(fragment.getContext(), R.string.ezy3s6e9));
                return;
        }
    }
}
