/*
 * Bottom-sheet click handler that counts every click in SharedState.clickCount, passes an Integer
 * code to its callback, and then dismisses the sheet. The code is picked by the kind fixed at
 * construction.
 */
package app.ads;

import android.view.View;

public final class CountClickListener implements View.OnClickListener {
    public final int kind;
    public final app.ui.actions.UiActionHandler callback;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public CountClickListener(app.ui.actions.UiActionHandler actionLambda, com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog, int kind) {
        this.kind = kind;
        this.callback = actionLambda;
        this.sheet = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // The codes do not follow the kinds in order: kinds 0 to 6 send 13, 15, 16, 19, 17, 18 and
        // 26, so kind 3 sends 19 while kind 4 sends 17. Any other kind reaches default and sends
        // 28.
        switch (kind) {
            case 0:
                // Every branch increments the tally before invoking, so the count rises even if
                // the callback then throws; in that case the sheet also stays open.
                SharedState.clickCount++;
                Integer index = 13;
                this.callback.invoke(index);
                sheet.dismiss();
                return;
            case 1:
                SharedState.clickCount++;
                Integer index1 = 15;
                this.callback.invoke(index1);
                sheet.dismiss();
                return;
            case 2:
                SharedState.clickCount++;
                Integer index2 = 16;
                this.callback.invoke(index2);
                sheet.dismiss();
                return;
            case 3:
                SharedState.clickCount++;
                Integer index3 = 19;
                this.callback.invoke(index3);
                sheet.dismiss();
                return;
            case 4:
                SharedState.clickCount++;
                Integer index4 = 17;
                this.callback.invoke(index4);
                sheet.dismiss();
                return;
            case 5:
                SharedState.clickCount++;
                Integer index5 = 18;
                this.callback.invoke(index5);
                sheet.dismiss();
                return;
            case 6:
                SharedState.clickCount++;
                Integer index6 = 26;
                this.callback.invoke(index6);
                sheet.dismiss();
                return;
            default:
                SharedState.clickCount++;
                Integer index7 = 28;
                this.callback.invoke(index7);
                sheet.dismiss();
                return;
        }
    }
}
