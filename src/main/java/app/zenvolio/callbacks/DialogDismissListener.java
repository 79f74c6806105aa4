package app.zenvolio.callbacks;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog: kind 0 is a "Cancel" button (the dialog is
 * cancelled, so its cancel listener runs), any other kind an "Okay" button (the dialog is
 * dismissed).
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind == 0) {
            dialog.cancel();
        } else {
            dialog.dismiss();
        }
    }
}
