package app.ui;

import android.content.DialogInterface;

/**
 * Every which value clears dialogOpen, so any cancellation marks no dialog as open.
 */
public final class DialogCancelFlagSetter implements DialogInterface.OnCancelListener {

    public final int which;
    public final PresetsFragment owner;

    public DialogCancelFlagSetter(PresetsFragment owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.which) {
            default:
                owner.dialogOpen = false;
                break;
            case 0:
                owner.dialogOpen = false;
                break;
            case 1:
                owner.dialogOpen = false;
                break;
        }
    }
}
