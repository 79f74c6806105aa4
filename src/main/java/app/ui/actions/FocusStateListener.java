/*
 * Copies the focus state of a view into the target's hasInputFocus field.
 */
package app.ui.actions;

import android.view.View;

public final class FocusStateListener implements View.OnFocusChangeListener {
    public final int id;
    public final PinLockFragment target;

    public FocusStateListener(PinLockFragment target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Every id writes the same field, so the id has no effect on behaviour.
        switch (this.id) {
            case 0:
                target.hasInputFocus = hasFocus;
                return;
            case 1:
                target.hasInputFocus = hasFocus;
                return;
            case 2:
                target.hasInputFocus = hasFocus;
                return;
            case 3:
                target.hasInputFocus = hasFocus;
                return;
            default:
                target.hasInputFocus = hasFocus;
                return;
        }
    }
}
