/*
 * Empty implementations of both focus callbacks, for subclasses that override only one.
 */
package app.lifecycle;

public class ApplicationFocusAdapter implements ApplicationFocusListener {
    @Override
    public void onUnfocused() {
    }

    @Override
    public void onFocus(boolean flag) {
    }
}
