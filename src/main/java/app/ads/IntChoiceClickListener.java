/*
 * Bottom-sheet click handler that passes the Integer 25 or 26 to its callback, chosen by the kind
 * fixed at construction, and then dismisses the sheet.
 */
package app.ads;

import android.view.View;

public final class IntChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final app.callbacks.StatusLambda callback;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public IntChoiceClickListener(app.callbacks.StatusLambda StatusLambda, com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog, int kind) {
        this.kind = kind;
        this.callback = StatusLambda;
        this.sheet = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 sends 25; kind 1 and every other value, negatives included, reach default
        // and send 26.
        switch (kind) {
            case 0:
                Integer index = 25;
                this.callback.invoke(index);
                sheet.dismiss();
                return;
            default:
                Integer index1 = 26;
                this.callback.invoke(index1);
                sheet.dismiss();
                return;
        }
    }
}
