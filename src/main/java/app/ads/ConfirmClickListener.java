/*
 * Closes a bottom sheet and answers a URL submit callback with a boolean: true for mode 0 and
 * false for every other mode. A caller therefore needs one instance for each button.
 */
package app.ads;

import android.view.View;

import app.ui.actions.UrlSubmitCallback;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int mode;

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final UrlSubmitCallback callback;

    public ConfirmClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, UrlSubmitCallback callback, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    dialog.dismiss();
                    Boolean b = Boolean.TRUE;
                    callback.invoke(b);
                    return;
                }
            // Any non-zero mode lands here, not just 1.
            default:
                {
                    dialog.dismiss();
                    Boolean b = Boolean.FALSE;
                    callback.invoke(b);
                    return;
                }
        }
    }
}
