/*
 * Callbacks for the application losing focus and for it gaining focus; the latter carries a
 * boolean flag.
 */
package app.lifecycle;

public interface ApplicationFocusListener {

    void onUnfocused();

    void onFocus(boolean status);
}
