/*
 * Handles the confirm button of a settings bottom sheet, with the index chosen at construction
 * deciding what is confirmed. Index 0 saves the selected search engine, shows it in the settings
 * screen and closes the sheet. Every other index treats the shared holder as a theme choice: it
 * saves the matching mode, applies it and closes the sheet.
 */
package app.ui.actions;

import android.view.View;

import app.ads.AppUtils;
import app.binding.SettingsBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;
import app.dispatch2.HomeViewModel;

public final class SettingsClickListener implements View.OnClickListener {
    public final int $inProgressCount;
    public final ObjectRef $selectedEngine;
    public final SettingsFragment $targetFragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog $bottomSheetDialog;

    @Override
    public final void onClick(View view) {
        switch(this.$inProgressCount) {
            case 0: {
                ObjectRef selectedEngine = this.$selectedEngine;
                // When no option was picked, the empty selection is stored as Google. The holder
                // is updated too, so the label below shows the same name.
                if (StringsKt.equals((String)selectedEngine.element, "", false)) {
                    selectedEngine.element = "Google";
                }

                SettingsFragment fragment = this.$targetFragment;
                fragment.getViewModel().setString("selectedEngine", (String)selectedEngine.element);
                SettingsBinding binding = fragment.binding;
                if (binding != null) {
                    binding.engineValue.setText((CharSequence)selectedEngine.element);
                }

                // Dismissing comes last, so the sheet stays open if an earlier step throws.
                this.$bottomSheetDialog.dismiss();
                return;
            }
            default: {
                ObjectRef selectedEngine = this.$selectedEngine;
                Object selected = selectedEngine.element;
                SettingsFragment fragment = this.$targetFragment;
                // Setting appRestart, setting the repository's isLoaded and resetting
                // inProgressList to 0 happen only when the choice differs from the current theme.
                // Confirming the same theme skips them.
                if (!Intrinsics.areEqual(selected, fragment.getViewModel().getTheme())) {
                    fragment.getViewModel().setBoolean("appRestart", true);
                    ((HomeViewModel)((Lazy)fragment.state$delegate).getValue()).repository.isLoaded = true;
                    fragment.getViewModel().setInt(0, "inProgressList");
                }

                String selectedMode = (String)selectedEngine.element;
                String mode;
                // The choice is compared with the text of two string resources; a match stores
                // that same text. Anything else, including null, becomes Light mode.
                if (Intrinsics.areEqual(selectedMode, fragment.getString(2132017291))) {
                    mode = fragment.getString(2132017291);
                    Intrinsics.checkNotNullExpressionValue(mode, "getString(...)");
                } else if (Intrinsics.areEqual(selectedMode, fragment.getString(2132017807))) {
                    mode = fragment.getString(2132017807);
                    Intrinsics.checkNotNullExpressionValue(mode, "getString(...)");
                } else {
                    mode = "Light mode";
                }

                // Kept where AppPrefs.getTheme (and so the next start) reads it.
                fragment.getViewModel().setString("isThemeEnable", mode);
                // getActivity returns null when the fragment is not attached, and that null is
                // what applyThemeMode would receive.
                AppUtils.applyThemeMode(fragment.getActivity(), mode);
                this.$bottomSheetDialog.dismiss();
                return;
            }
        }

    }

    public SettingsClickListener(ObjectRef selectedEngine, SettingsFragment targetFragment, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog, int index) {
        this.$inProgressCount = index;
        this.$selectedEngine = selectedEngine;
        this.$targetFragment = targetFragment;
        this.$bottomSheetDialog = bottomSheetDialog;
    }
}
