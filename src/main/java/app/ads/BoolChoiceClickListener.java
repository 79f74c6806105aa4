/*
 * Bottom-sheet button handler that reports a yes/no choice: the kind given at construction picks
 * the value, the callback receives it, and then the sheet is dismissed.
 */
package app.ads;

import android.view.View;

public final class BoolChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final app.callbacks.ActionLambda callback;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public BoolChoiceClickListener(app.callbacks.ActionLambda actionLambda, com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog, int kind) {
        this.kind = kind;
        this.callback = actionLambda;
        this.sheet = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 sends true; every other kind, negative values included, falls to default and
        // sends false, so a listener built with kind 1 reports false.
        switch (kind) {
            case 0:
                Boolean show = true;
                this.callback.invoke(show);
                sheet.dismiss();
                return;
            default:
                Boolean hide = false;
                this.callback.invoke(hide);
                sheet.dismiss();
                return;
        }
    }
}
