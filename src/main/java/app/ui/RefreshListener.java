/*
 * Listens for number picker changes on the other settings screen and has the owner reselect a
 * preset radio button. The changed picker and its new value are not read here.
 */
package app.ui;

import com.dorsanor.app.dorsanor.ScrollableNumberPicker;

/**
 * which 0 re-matches the position presets, any other value the step presets.
 */
public final class RefreshListener implements ScrollableNumberPicker.OnValueChangeListener {
    public final OtherSettingsFragment owner;
    public final int which;

    public RefreshListener(OtherSettingsFragment owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public final void onValueChange(ScrollableNumberPicker picker, int value) {
        // default comes first but only catches values other than 0; the order of the labels does
        // not change which one matches.
        switch (this.which) {
            default:
                owner.selectMatchingRadioB();
                break;
            case 0:
                owner.selectMatchingRadioA();
                break;
        }
    }
}
