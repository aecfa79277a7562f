package app.ui;

/**
 * The activity that hosts the band's screens.
 */
public interface DeviceHost {
}
