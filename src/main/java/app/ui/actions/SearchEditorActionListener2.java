/*
 * Listens for editor actions on PinLockFragment input fields. Both types behave the same way: IME
 * action 6 (EditorInfo.IME_ACTION_DONE) calls verifyRecovery and reports the event as handled.
 */
package app.ui.actions;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener2 implements
        TextView.OnEditorActionListener {
    public final int type;
    public final PinLockFragment target;

    public SearchEditorActionListener2(PinLockFragment setPINFragment0, int v) {
        this.type = v;
        this.target = setPINFragment0;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int v, KeyEvent keyEvent) {
        switch(this.type) {
            case 0: {
                boolean handled = false;
                // Any other action code returns false, so the TextView goes on with its default
                // handling for it.
                if(v == 6) {
                    this.target.verifyRecovery();
                    handled = true;
                }
                return handled;
            }
            default: {
                boolean z = false;
                if(v == 6) {
                    this.target.verifyRecovery();
                    z = true;
                }
                return z;
            }
        }
    }
}
