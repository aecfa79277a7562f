package app.ui;

/**
 * The activity that the screens report to.
 */
public interface ActivityCallbacks {
}
