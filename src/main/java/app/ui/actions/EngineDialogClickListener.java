/*
 * Click listener for one option in the theme dialog of SettingsFragment. The index fixed at
 * construction picks one of three string resources. The text getString returns for it is passed,
 * with the shared selection holder and the binding, to applyThemeSelection.
 */
package app.ui.actions;

import android.view.View;

import app.binding.BindingHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class EngineDialogClickListener implements View.OnClickListener {
    public final int $inProgressCount;
    public final SettingsFragment this$0;
    public final ObjectRef $selectedTheme;
    public final BindingHolder $dialogBinding;

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.this$0;
        String theme;
        // Index 0 and 1 pick the first two resources. Any other value uses the third, so an
        // out-of-range index still selects something.
        switch(this.$inProgressCount) {
            case 0:
                theme = fragment.getString(2132017517);
                // The null check throws at once if getString returns null, before
                // applyThemeSelection sees the value.
                Intrinsics.checkNotNullExpressionValue(theme, "getString(...)");
                // SettingsClickListener later compares the stored choice with getString of these
                // same resource ids, so the ids used here and there must match.
                SettingsFragment.applyThemeSelection(this.$selectedTheme, fragment, this.$dialogBinding, theme);
                return;
            case 1:
                theme = fragment.getString(2132017291);
                Intrinsics.checkNotNullExpressionValue(theme, "getString(...)");
                SettingsFragment.applyThemeSelection(this.$selectedTheme, fragment, this.$dialogBinding, theme);
                return;
            default:
                theme = fragment.getString(2132017807);
                Intrinsics.checkNotNullExpressionValue(theme, "getString(...)");
                SettingsFragment.applyThemeSelection(this.$selectedTheme, fragment, this.$dialogBinding, theme);
                return;
        }

    }

    public EngineDialogClickListener(SettingsFragment fragment, ObjectRef selectedTheme, BindingHolder dialogBinding, int index) {
        this.$inProgressCount = index;
        this.this$0 = fragment;
        this.$selectedTheme = selectedTheme;
        this.$dialogBinding = dialogBinding;
    }
}
