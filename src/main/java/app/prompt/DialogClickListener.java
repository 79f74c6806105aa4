/*
 * Adapts a dialog button click to BatchBinder, passing the ConsentCallback along with the dialog
 * and the button index.
 */
package app.prompt;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    // selects which of BatchBinder's click handlers receives the click
    public final int kind;

    public final ConsentCallback callback;

    public DialogClickListener(final ConsentCallback callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Kind 0 routes to onAcceptClick and every other value routes to onDeclineClick, so one
        // class serves both buttons.
        switch (this.kind) {
            case 0:
                BatchBinder.onAcceptClick(this.callback, dialog, which);
                return;
            default:
                BatchBinder.onDeclineClick(this.callback, dialog, which);
                return;
        }
    }
}
