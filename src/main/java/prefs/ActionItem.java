package prefs;

/**
 * A group row (type 1) with a button that runs its action.
 */
public class ActionItem extends PrefItem {
    public final int buttonIcon;
    public ClickAction action;

    public ActionItem(String label, int buttonIcon) {
        super(1, label, null);
        this.buttonIcon = buttonIcon;
    }
}
