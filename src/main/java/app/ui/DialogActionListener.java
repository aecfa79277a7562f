/*
 * Handles a dialog button by first cancelling the dialog and then acting on an untyped payload
 * chosen by mode. In modes 0 and 1 the payload is used as a Context to decode one string resource,
 * build a report text from it and pass both to BandManager.shareLogByEmail. In any other mode the
 * payload is taken as an Intent and launched through a system chooser whose title is decoded with
 * the application context. The payload's runtime type must match the mode, or the cast in onClick
 * throws ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dorsanor.app.dorsanor.MainActivity;
import com.dorsanor.app.dorsanor.Utils;
import com.stunlocker.app.su.R;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    /**
     * Typed as Object because it holds a Context for modes 0 and 1 and an Intent for every other
     * mode.
     */
    public final Object payload;
    public final int mode;
    // mode 0 and 1: dismiss, then hand the decoded string (resolved with the Context payload) to BandManager.shareLogByEmail.
    // other modes: dismiss, then startActivity(Intent.createChooser((Intent) payload, decoded chooser title)).
    public DialogActionListener(final MainActivity owner, final Object data, final int mode) {
        this.mode = mode;
        activity = owner;
        payload = data;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (mode) {
            case 0:
                dialog.cancel();
                final Context ctx1 = (Context) payload;
                final String subj1 = Utils.getDecodedString(ctx1, R.string.ezy3s6e9);
                // The same decoded string feeds buildReportText and is also passed as the second
                // argument to shareLogByEmail.
                BandManager.shareLogByEmail(BandManager.buildReportText(subj1), Utils.getDecodedString(ctx1, R.string.ezy3s6e9));
                return;
            case 1:
                dialog.cancel();
                final Context ctx3 = (Context) payload;
                final String subj3 = Utils.getDecodedString(ctx3, R.string.ezy3s6e9);
                // Behaves exactly like mode 0.
                BandManager.shareLogByEmail(BandManager.buildReportText(subj3), Utils.getDecodedString(ctx3, R.string.ezy3s6e9));
                return;
            default:
                dialog.cancel();
                final Intent mail = (Intent) payload;
                // createChooser wraps the payload Intent, so the user picks the handling app each
                // time.
                activity.startActivity(Intent.createChooser(mail,
                        Utils.getDecodedString(activity.getApplicationContext(), R.string.vx5crfhx)));
                return;
        }
    }
}
