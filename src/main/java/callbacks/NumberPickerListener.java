package callbacks;

import android.widget.NumberPicker;

import app.ui.OtherSettingsFragment;

import com.dorsanor.app.dorsanor.Utils;

/**
 * Formats a picker's value: which 15 shows the owner's label at the value, any other which a
 * duration in m:ss.
 */
public final class NumberPickerListener implements NumberPicker.Formatter {
    public final int which;
    public final Object owner;

    public NumberPickerListener(int which) {
        this(which, null);
    }

    public NumberPickerListener(int which, Object owner) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final String format(int value) {
        switch (this.which) {
            case 15:
                return ((OtherSettingsFragment) owner).labels[value];
            default:
                return Utils.formatDuration(value);
        }
    }
}
