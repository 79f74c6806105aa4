package app.event;

/**
 * A setting that reacts to a user action (a toggle flipped, a value changed). RadioDialogBinding
 * keeps these in its settings variant.
 */
public interface EventCallback {
    void onEvent();
}
