/*
 * Selects a fixed search engine through UiActionHandler.selectSearchEngine, where mode picks the
 * name: 0 gives Google, 1 gives Bing and any other value gives Yahoo.
 */
package app.ui.actions;

import android.view.View;
import app.binding.RadioDialogBinding;
import kotlin.jvm.internal.Ref;

public final class SearchEngineClickListener implements View.OnClickListener {
    public final int mode;
    public final Ref.ObjectRef result;
    public final HomeFragment host;
    public final RadioDialogBinding binding;

    public SearchEngineClickListener(Ref.ObjectRef objectRef, HomeFragment homeFragment, RadioDialogBinding radioDialogBinding, int i) {
        this.mode = i;
        this.result = objectRef;
        this.host = homeFragment;
        this.binding = radioDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef objectRef = this.result;
        HomeFragment homeFragment = this.host;
        // All three branches pass the same Ref.ObjectRef, fragment and binding; only the name
        // changes.
        RadioDialogBinding radioDialogBinding = this.binding;
        switch (this.mode) {
            case 0:
                UiActionHandler.selectSearchEngine(objectRef, homeFragment, radioDialogBinding, "Google");
                return;
            case 1:
                UiActionHandler.selectSearchEngine(objectRef, homeFragment, radioDialogBinding, "Bing");
                return;
            // Any mode other than 0 or 1, negatives included, selects Yahoo.
            default:
                UiActionHandler.selectSearchEngine(objectRef, homeFragment, radioDialogBinding, "Yahoo");
                return;
        }
    }
}
