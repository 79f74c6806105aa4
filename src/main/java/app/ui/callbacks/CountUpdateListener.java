/*
 * Callback contract for receiving a new count or a plain update notice.
 */
package app.ui.callbacks;

public interface CountUpdateListener {
    void updateCount(int newCount);
    void update();
}
