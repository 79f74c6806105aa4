/*
 * Bottom-sheet click handler that passes an Integer code to its callback and then dismisses the
 * sheet; the kind set at construction selects the code.
 */
package app.ads;

import android.view.View;

public final class OptionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final app.ui.actions.UiActionHandler callback;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public OptionClickListener2(app.ui.actions.UiActionHandler actionLambda, com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog, int kind) {
        this.kind = kind;
        this.callback = actionLambda;
        this.sheet = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 sends 22 and kind 1 sends 23; every other kind sends 27, not 24, so kind 2 and
        // kind 9 both report 27.
        switch (kind) {
            case 0:
                Integer index = 22;
                this.callback.invoke(index);
                sheet.dismiss();
                return;
            case 1:
                Integer index1 = 23;
                this.callback.invoke(index1);
                sheet.dismiss();
                return;
            default:
                Integer index2 = 27;
                this.callback.invoke(index2);
                sheet.dismiss();
                return;
        }
    }
}
