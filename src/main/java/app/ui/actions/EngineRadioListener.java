/*
 * Reacts to a change in the search-engine radio group. It maps the checked button id to an engine
 * name and hands that name, with the shared holder and binding, to
 * SettingsFragment.applySearchEngine.
 */
package app.ui.actions;

import android.widget.RadioGroup;

import app.binding.RadioDialogBinding;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class EngineRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final ObjectRef $selectedEngine;
    public final RadioDialogBinding $dialogBinding;

    public EngineRadioListener(ObjectRef selectedEngine, RadioDialogBinding dialogBinding) {
        this.$selectedEngine = selectedEngine;
        this.$dialogBinding = dialogBinding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        ObjectRef selectedEngine = this.$selectedEngine;
        RadioDialogBinding dialogBinding = this.$dialogBinding;
        // Three view ids are recognised, each mapped to one of Google, Bing or Yahoo. Any other id
        // changes nothing, including the -1 a RadioGroup reports when the check is cleared.
        if (checkedId == 2131362878) {
            SettingsFragment.applySearchEngine(selectedEngine, dialogBinding, "Google");
        } else if (checkedId == 2131362876) {
            SettingsFragment.applySearchEngine(selectedEngine, dialogBinding, "Bing");
        } else if (checkedId == 2131362882) {
            SettingsFragment.applySearchEngine(selectedEngine, dialogBinding, "Yahoo");
        }

    }
}
