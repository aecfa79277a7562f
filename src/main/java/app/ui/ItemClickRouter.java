package app.ui;

import prefs.ClickAction;

/**
 * Maps which to an item number. 2 and 3 both open 5, and any unlisted value opens 11.
 */
public final class ItemClickRouter implements ClickAction {

    public final int which;
    public final InfoFragment3 owner;

    public ItemClickRouter(InfoFragment3 owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void perform() {
        switch (this.which) {
            default:
                InfoFragment3.openItem(owner, 11);
                break;
            case 0:
                InfoFragment3.openItem(owner, 13);
                break;
            case 1:
                InfoFragment3.openItem(owner, 4);
                break;
            case 2:
                InfoFragment3.openItem(owner, 5);
                break;
            case 3:
                InfoFragment3.openItem(owner, 5);
                break;
            case 4:
                InfoFragment3.openItem(owner, 3);
                break;
            case 5:
                InfoFragment3.openItem(owner, 12);
                break;
            case 6:
                InfoFragment3.openItem(owner, 6);
                break;
            case 7:
                InfoFragment3.openItem(owner, 9);
                break;
        }
    }
}
