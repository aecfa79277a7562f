/*
 * Callback a row holds and runs when its button is clicked.
 */
package prefs;

public interface ClickAction {
    void perform();
}
