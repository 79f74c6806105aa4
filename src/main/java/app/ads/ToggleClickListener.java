/*
 * Bottom-sheet click handler that closes the sheet first and then reports a Boolean to its
 * callback: true for kind 0, false for any other kind.
 */
package app.ads;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    public final app.ui.actions.LinkSheetLambda callback;

    public ToggleClickListener(com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog, app.ui.actions.LinkSheetLambda linkSheetLambda, int kind) {
        this.kind = kind;
        this.sheet = sheetDialog;
        this.callback = linkSheetLambda;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Because dismiss comes before invoke, the callback runs with the sheet already
                // closing, and the sheet closes even if the callback throws.
                sheet.dismiss();
                Boolean value = true;
                this.callback.invoke(value);
                return;
            default:
                sheet.dismiss();
                Boolean value1 = false;
                this.callback.invoke(value1);
        }

    }
}
