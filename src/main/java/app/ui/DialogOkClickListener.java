package app.ui;

import android.content.DialogInterface;

import com.dorsanor.app.dorsanor.Utils;
import com.stunlocker.app.su.R;

/**
 * The stored which selects the action; the button index passed to onClick is ignored.
 */
public final class DialogOkClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final AssistFragment owner;

    public DialogOkClickListener(AssistFragment owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 0 saves and exits. Any other value builds a report and shares it by email under the same
        // subject.
        switch (this.which) {
            default:
                dialog.cancel();
                String subject = Utils.getDecodedString(owner.getContext(), R.string.ezy3s6e9);
                String content = BandManager.buildReportText(subject);
                String subject2 = Utils.getDecodedString(owner.getContext(), R.string.ezy3s6e9);
                BandManager.shareLogByEmail(content, subject2);
                break;
            case 0:
                dialog.cancel();
                owner.saveAndExit();
                break;
        }
    }
}
