/*
 * Handles clicks for PinLockFragment: type 0 posts FragmentActionRunnable2 mode 1 onto the
 * fragment's view, and any other type calls submitPin directly.
 */
package app.ui.actions;

import android.view.View;

public final class ClickActionListener2 implements View.OnClickListener {
    public final int type;
    public final PinLockFragment target;

    public ClickActionListener2(PinLockFragment pinLockFragment, int i) {
        this.type = i;
        this.target = pinLockFragment;
    }

    @Override
    public final void onClick(View view) {
        PinLockFragment setPINFragment0;
        switch(this.type) {
            case 0: {
                setPINFragment0 = this.target;
                View view1 = setPINFragment0.getView();
                // No view means the fragment's view is already destroyed, so the click is ignored.
                if(view1 != null) {
                    view1.post(new FragmentActionRunnable2(setPINFragment0, 1));
                }
                return;
            }
            default: {
                this.target.submitPin();
            }
        }
    }
}
