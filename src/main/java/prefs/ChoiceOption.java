/*
 * Pairs a stored pref value with the label shown for it.
 */
package prefs;

public class ChoiceOption {
    public final String value;
    public final String label;

    public ChoiceOption(String value, String label) {
        this.value = value;
        this.label = label;
    }
}
