/*
 * Bottom-sheet click handler that sends one of the Integer codes 11 to 16 to its callback and then
 * dismisses the sheet; the code is chosen by the kind fixed at construction. Kinds 0 to 2 also
 * increment SharedState.clickCount before the callback runs.
 */
package app.ads;

import android.view.View;

public final class CodeClickListener implements View.OnClickListener {
    public final int kind;
    public final app.dispatch2.ActionInvoker callback;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public CodeClickListener(app.dispatch2.ActionInvoker actionLambda, com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog, int kind) {
        this.kind = kind;
        this.callback = actionLambda;
        this.sheet = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // For kinds 0 to 5 the code is the kind plus 11, so kind 3 sends 14 and kind 5 reaches
        // default and sends 16; any other kind, negatives included, also sends 16.
        switch (kind) {
            case 0:
                SharedState.clickCount++;
                Integer index = 11;
                this.callback.invoke(index);
                // The sheet closes only after invoke returns, so an exception in the callback
                // leaves it open.
                sheet.dismiss();
                return;
            case 1:
                SharedState.clickCount++;
                Integer index1 = 12;
                this.callback.invoke(index1);
                sheet.dismiss();
                return;
            case 2:
                SharedState.clickCount++;
                Integer index2 = 13;
                this.callback.invoke(index2);
                sheet.dismiss();
                return;
            case 3:
                Integer index3 = 14;
                this.callback.invoke(index3);
                sheet.dismiss();
                return;
            case 4:
                Integer index4 = 15;
                this.callback.invoke(index4);
                sheet.dismiss();
                return;
            default:
                Integer index6 = 16;
                this.callback.invoke(index6);
                sheet.dismiss();
                return;
        }
    }
}
