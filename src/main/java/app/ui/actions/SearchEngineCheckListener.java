/*
 * Radio-group listener with two modes, chosen by constructor. With HomeFragment, it maps the
 * checked search-engine button to a fixed name and calls UiActionHandler.selectSearchEngine. With
 * SettingsFragment, it maps the checked theme button to a string resource and calls
 * SettingsFragment.applyThemeSelection. In both modes the same Ref.ObjectRef and dialog binding
 * are handed through unchanged.
 */
package app.ui.actions;

import android.widget.RadioGroup;
import app.binding.BindingHolder;
import app.binding.RadioDialogBinding;
import app.binding.ThemeDialogBinding;
import free.video.downloader.statussaver.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SearchEngineCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 is the search-engine dialog and 1 is the theme dialog; the default branch handles every
     * nonzero value.
     */
    public final int mode;
    public final Ref.ObjectRef result;
    public final androidx.fragment.app.Fragment host;
    /**
     * Cast to RadioDialogBinding in mode 0 and to BindingHolder in mode 1, so the binding passed
     * in must match the constructor used.
     */
    public final app.viewbinding.BindingHolder binding;

    public SearchEngineCheckListener(Ref.ObjectRef objectRef, HomeFragment homeFragment, RadioDialogBinding radioDialogBinding) {
        this.mode = 0;
        this.result = objectRef;
        this.host = homeFragment;
        this.binding = radioDialogBinding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.mode) {
            case 0:
                {
                    Ref.ObjectRef objectRef = this.result;
                    HomeFragment homeFragment = (HomeFragment) this.host;
                    RadioDialogBinding radioDialogBinding = (RadioDialogBinding) this.binding;
                    // A checked id that matches none of the three buttons does nothing.
                    if (i == R.id.rb_google) {
                        UiActionHandler.selectSearchEngine(objectRef, homeFragment, radioDialogBinding, "Google");
                    } else if (i == R.id.rb_bing) {
                        UiActionHandler.selectSearchEngine(objectRef, homeFragment, radioDialogBinding, "Bing");
                    } else if (i == R.id.rb_yahoo) {
                        UiActionHandler.selectSearchEngine(objectRef, homeFragment, radioDialogBinding, "Yahoo");
                    }
                    return;
                }
            default:
                {
                    SettingsFragment settingsFragment = (SettingsFragment) this.host;
                    Ref.ObjectRef objectRef = this.result;
                    BindingHolder themeBinding = (BindingHolder) this.binding;
                    if (i == R.id.rb_dark_theme) {
                        // Theme labels come from string resources, so the value passed is the
                        // resource text for the current locale, unlike the fixed engine names in
                        // mode 0.
                        String string = settingsFragment.getString(R.string.dark_theme);
                        // Throws if getString returned null, before applyThemeSelection is
                        // reached.
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        SettingsFragment.applyThemeSelection(objectRef, settingsFragment, themeBinding, string);
                    } else if (i == R.id.rb_amoled_theme) {
                        String string = settingsFragment.getString(R.string.amoled_theme);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        SettingsFragment.applyThemeSelection(objectRef, settingsFragment, themeBinding, string);
                    } else if (i == R.id.rb_light_theme) {
                        String string = settingsFragment.getString(R.string.light);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        SettingsFragment.applyThemeSelection(objectRef, settingsFragment, themeBinding, string);
                    }
                    return;
                }
        }
    }

    /**
     * Mode 1 constructor, used with the theme dialog's BindingHolder.
     */
    public SearchEngineCheckListener(SettingsFragment settingsFragment, Ref.ObjectRef theme, BindingHolder themeBinding) {
        this.mode = 1;
        this.host = settingsFragment;
        this.result = theme;
        this.binding = themeBinding;
    }
}
