/*
 * Click listener for one option in the search-engine dialog. The index given at construction picks
 * the engine name, which SettingsFragment.applySearchEngine writes into the shared selection
 * holder and the dialog binding.
 */
package app.ui.actions;

import android.view.View;

import app.binding.RadioDialogBinding;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class EngineClickListener implements View.OnClickListener {
    public final int $inProgressCount;
    /**
     * A mutable holder, so the chosen name outlives this call and can be read by anyone holding
     * the same reference.
     */
    public final ObjectRef $selectedEngine;
    public final RadioDialogBinding $dialogBinding;

    @Override
    public final void onClick(View view) {
        // Index 0 gives Google and 1 gives Bing. Every other value, negatives included, gives
        // Yahoo.
        switch(this.$inProgressCount) {
            case 0:
                SettingsFragment.applySearchEngine(this.$selectedEngine, this.$dialogBinding, "Google");
                return;
            case 1:
                SettingsFragment.applySearchEngine(this.$selectedEngine, this.$dialogBinding, "Bing");
                return;
            default:
                SettingsFragment.applySearchEngine(this.$selectedEngine, this.$dialogBinding, "Yahoo");
                return;
        }

    }

    public EngineClickListener(ObjectRef selectedEngine, RadioDialogBinding dialogBinding, int index) {
        this.$inProgressCount = index;
        this.$selectedEngine = selectedEngine;
        this.$dialogBinding = dialogBinding;
    }
}
