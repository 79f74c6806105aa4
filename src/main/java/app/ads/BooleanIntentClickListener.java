/*
 * Click handler shared by many bottom-sheet buttons: each instance is bound to one kind, and on a
 * click it passes that kind's fixed value to a Kotlin Function1 and dismisses the sheet. Kinds 0
 * to 14 send alternating Boolean values, false for even kinds and true for odd ones. Kinds 15 to
 * 17 and any other kind send the Integer codes 2 to 5, so the callback must accept both types.
 * Kinds 2 and 3 also count the click in SharedState.clickCount.
 */
package app.ads;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class BooleanIntentClickListener implements View.OnClickListener {
    public final int kind;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    /**
     * Raw Function1, so invoke accepts any object; a callback that casts its argument to Boolean
     * would throw ClassCastException for kinds 15 and above.
     */
    public final Function1 callback;

    /**
     * Both constructors set the same three fields with the parameter order swapped; Java picks one
     * by argument types, so callers may pass either the sheet or the function first.
     */
    public BooleanIntentClickListener(com.google.android.material.bottomsheet.BottomSheetDialog sheet, Function1 function1, int kind) {
        this.kind = kind;
        this.sheet = sheet;
        this.callback = function1;
    }

    public BooleanIntentClickListener(Function1 function1, com.google.android.material.bottomsheet.BottomSheetDialog sheet, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Example: kind 16 reaches case 16 and sends 3, while kind 18 or -1 reaches default and
        // sends 5.
        switch (kind) {
            case 0:
                // Kinds 0, 5 and 6 dismiss before invoking, so their callback runs with the sheet
                // already closing; the others invoke first, so a callback that throws leaves their
                // sheet open.
                this.sheet.dismiss();
                Boolean value = (Boolean) false;
                this.callback.invoke(value);
                return;
            case 1:
                Boolean value9 = (Boolean) true;
                this.callback.invoke(value9);
                sheet.dismiss();
                return;
            case 2:
                // The tally is incremented before the callback runs, so the callback already sees
                // the new count.
                SharedState.clickCount++;
                Boolean value8 = (Boolean) false;
                this.callback.invoke(value8);
                this.sheet.dismiss();
                return;
            case 3:
                SharedState.clickCount++;
                Boolean value7 = (Boolean) true;
                this.callback.invoke(value7);
                sheet.dismiss();
                return;
            case 4:
                Boolean value6 = (Boolean) false;
                this.callback.invoke(value6);
                sheet.dismiss();
                return;
            case 5:
                sheet.dismiss();
                Boolean value5 = (Boolean) true;
                this.callback.invoke(value5);
                return;
            case 6:
                sheet.dismiss();
                Boolean value4 = (Boolean) false;
                this.callback.invoke(value4);
                return;
            case 7:
                Boolean value3 = (Boolean) true;
                this.callback.invoke(value3);
                sheet.dismiss();
                return;
            case 8:
                Boolean value2 = (Boolean) false;
                this.callback.invoke(value2);
                sheet.dismiss();
                return;
            case 9:
                Boolean value1 = (Boolean) true;
                this.callback.invoke(value1);
                sheet.dismiss();
                return;
            case 10:
                Boolean value10 = (Boolean) false;
                this.callback.invoke(value10);
                sheet.dismiss();
                return;
            case 11:
                Boolean value11 = (Boolean) true;
                this.callback.invoke(value11);
                sheet.dismiss();
                return;
            case 12:
                Boolean value12 = (Boolean) false;
                this.callback.invoke(value12);
                sheet.dismiss();
                return;
            case 13:
                Boolean value13 = (Boolean) true;
                this.callback.invoke(value13);
                sheet.dismiss();
                return;
            case 14:
                Boolean value14 = (Boolean) false;
                this.callback.invoke(value14);
                sheet.dismiss();
                return;
            case 15:
                // From this case on, the callback receives an Integer instead of a Boolean.
                Integer index = 2;
                this.callback.invoke(index);
                sheet.dismiss();
                return;
            case 16:
                Integer index1 = 3;
                this.callback.invoke(index1);
                sheet.dismiss();
                return;
            case 17:
                Integer index2 = 4;
                this.callback.invoke(index2);
                sheet.dismiss();
                return;
            default:
                Integer index3 = 5;
                this.callback.invoke(index3);
                sheet.dismiss();
                return;
        }
    }
}
