package app.pin;

/**
 * Listener of a PinLockView: told the whole pin once its last digit is entered. The pad's key
 * clicks (ViewClickListener) also keep the listener's change count.
 */
public interface PinListener {
    void onPinComplete(String pin);
}
