package app.dialogs;

public interface DialogResultListener {
    // value: the button pressed; confirmed: it was OK; cancelled: the dialog was cancelled.
    void onResult(int value, boolean confirmed, boolean cancelled);
}
