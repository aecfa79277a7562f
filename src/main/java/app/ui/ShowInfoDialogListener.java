package app.ui;

import android.content.Context;
import android.view.View;

import app.dialogs.DialogWrapper;

import com.dorsanor.app.dorsanor.Utils;
import com.stunlocker.app.su.R;

/**
 * Both branches show the same dialog and differ only in the which passed to EmptyValueListener.
 */
public final class ShowInfoDialogListener implements View.OnClickListener {

    public final int which;
    public final PresetsFragment owner;
    public final View view;

    public ShowInfoDialogListener(PresetsFragment owner, View view, int which) {
        this.which = which;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (this.which) {
            default:
                Context context = this.owner.getContext();
                int pickerColor = this.owner.selectedColor;
                String message1 = Utils.getDecodedString(this.owner.getContext(), R.string.hhb5r0lr);
                String message2 = Utils.getDecodedString(this.owner.getContext(), R.string.fao27h03);
                DialogWrapper dialog = new DialogWrapper();
                dialog.context = context;
                // The dialog color follows the owner's selectedColor at click time.
                dialog.color = pickerColor;
                dialog.enabled = true;
                dialog.title = message1;
                dialog.message = message2;
                // Anchored to the view given at construction, not to the clicked view v.
                dialog.show(this.view, new EmptyValueListener(this, 1));
                break;
            case 0:
                context = this.owner.getContext();
                pickerColor = this.owner.selectedColor;
                message1 = Utils.getDecodedString(this.owner.getContext(), R.string.hhb5r0lr);
                message2 = Utils.getDecodedString(this.owner.getContext(), R.string.fao27h03);
                dialog = new DialogWrapper();
                dialog.context = context;
                dialog.color = pickerColor;
                dialog.enabled = true;
                dialog.title = message1;
                dialog.message = message2;
                dialog.show(this.view, new EmptyValueListener(this, 0));
        }
    }
}
