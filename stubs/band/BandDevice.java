package band;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * Stand-in for the wearable band (there is no band or radio here): it is reached while the
 * phone's Bluetooth adapter is on, and keeps the commands it was sent.
 */
public class BandDevice {
    public boolean connected;
    public boolean restricted;
    public byte mode;
    public int threshold;
    public int limit;
    public int[] positions;
    public int[] steps;

    public boolean connect(Context context) {
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        connected = adapter != null && adapter.isEnabled();
        return connected;
    }

    public void restrict(byte mode, int threshold, int limit) {
        restricted = true;
        this.mode = mode;
        this.threshold = threshold;
        this.limit = limit;
    }

    public void preset(int startPosition, int endPosition, int fromSteps, int toSteps, int stepsPerMove, int extraSteps) {
        positions = new int[]{startPosition, endPosition};
        steps = new int[]{fromSteps, toSteps, stepsPerMove, extraSteps};
    }
}
