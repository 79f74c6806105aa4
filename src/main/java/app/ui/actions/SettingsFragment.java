/*
 * Builds and drives a settings screen. onCreateView inflates the layout, checks that each required
 * child view exists and packs the views it keeps into a SettingsBinding. onViewCreated then fills
 * labels from stored preferences and attaches a listener to each setting row. onResume later
 * resyncs the Wi-Fi switch, the save location and the engine label, and launches a
 * CacheSizeCalculator coroutine. Preferences come from the AppPrefs object behind
 * viewModel$delegate, whose prefs field can be null, so most reads are guarded. The static helpers
 * mark one option of a three-choice dialog as chosen by checking its radio button and giving its
 * row a distinct background while resetting the others.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ads.AppPrefs;
import app.binding.RadioDialogBinding;
import app.binding.SettingsBinding;
import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.db.query.PreferencesInitializer;
import app.binding.BindingHolder;
import app.gallery.FragmentActivityProvider;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.LazyKt;
import app.listeners.WifiCheckedListener;
import app.navigation.ViewModelFactoryLambda;
import app.core.LazyImpl;
import kotlin.LazyThreadSafetyMode;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Objects;

public final class SettingsFragment extends Fragment {
    /**
     * Set only in onCreateView, after every lookup succeeds, and null before that; this is why
     * each later use reads it into a local and checks it first.
     */
    public SettingsBinding binding;
    /**
     * Built lazily with LazyThreadSafetyMode.NONE, so the first read does no locking and should
     * happen on one thread, normally the main thread that fragment callbacks run on.
     */
    public final Object state$delegate;
    /**
     * Backs getViewModel. It is handed PreferencesInitializer in the constructor but is not read
     * there, so the AppPrefs value is requested only when getViewModel first runs.
     */
    public final LazyImpl viewModel$delegate;

    /**
     * Starting at zero means the debounce check passes as soon as elapsedRealtime exceeds 500,
     * which holds on any device that has been up for more than half a second.
     */
    public long lastClickTime = 0L;
    /**
     * Window in milliseconds compared against elapsedRealtime. The comparison is strict, so a gap
     * of exactly 500 ms is still rejected.
     */
    public final int debounceMillis = 500;

    /**
     * Only wraps the two factories in lazy holders. The constructor itself never reads either
     * delegate, so neither value is produced while the fragment is being instantiated.
     */
    public SettingsFragment() {
        FragmentActivityProvider activityProvider = new FragmentActivityProvider(this, 15);
        this.state$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(26, this, activityProvider));
        PreferencesInitializer preferencesInitializer = new PreferencesInitializer(this, 19);
        this.viewModel$delegate = new LazyImpl(preferencesInitializer);
    }

    /**
     * Resets all three option rows of the dialog to one background resource, then gives the
     * selected view the other resource and passes it to tickRow. Because the reset comes first,
     * only one of the three rows keeps the highlight afterwards, whichever was highlighted before.
     */
    public static final void MenuClickListener$showEngineDialog$selectEngine(RadioDialogBinding dialogBinding, View selectedView) {
        ((LinearLayout) dialogBinding.saveSetting).setBackgroundResource(2131231355);
        ((LinearLayout) dialogBinding.languageChoice).setBackgroundResource(2131231355);
        ((LinearLayout) dialogBinding.volumeSetting).setBackgroundResource(2131231355);
        selectedView.setBackgroundResource(2131231356);
        dialogBinding.tickRow(selectedView);
    }

    /**
     * Stores the name in the shared ObjectRef before matching, so the caller reads back exactly
     * the string it passed, even when that string is unrecognised and the UI falls back to the
     * first row. The switch on hashCode only narrows to a candidate and equals confirms it,
     * because two different strings can share a hash code. A matching hash with different text
     * breaks out to the fallback below.
     */
    public static final void applySearchEngine(ObjectRef selectedEngineRef, RadioDialogBinding dialogBinding, String currentEngine) {
        selectedEngineRef.element = currentEngine;
        switch (currentEngine.hashCode()) {
            case 2138589785: {
                if (currentEngine.equals("Google")) {
                    ((MaterialRadioButton) dialogBinding.engineChoice).setChecked(true);
                    MenuClickListener$showEngineDialog$selectEngine(dialogBinding, (LinearLayout) dialogBinding.saveSetting);
                    return;
                }
                break;
            }
            case 85186592: {
                if (currentEngine.equals("Yahoo")) {
                    ((MaterialRadioButton) dialogBinding.themeChoice).setChecked(true);
                    MenuClickListener$showEngineDialog$selectEngine(dialogBinding, (LinearLayout) dialogBinding.volumeSetting);
                    return;
                }
                break;
            }
            case 2070624: {
                if (currentEngine.equals("Bing")) {
                    ((MaterialRadioButton) dialogBinding.speedSetting).setChecked(true);
                    MenuClickListener$showEngineDialog$selectEngine(dialogBinding, (LinearLayout) dialogBinding.languageChoice);
                    return;
                }
                break;
            }
        }
        ((MaterialRadioButton) dialogBinding.engineChoice).setChecked(true);
        MenuClickListener$showEngineDialog$selectEngine(dialogBinding, (LinearLayout) dialogBinding.saveSetting);
    }

    /**
     * Same reset-then-highlight pattern as the engine dialog helper, applied to the theme card
     * layouts. It does not call tickRow, so only the backgrounds change here.
     */
    public static final void MenuClickListener$applyCurrentThemeSelection$selectCard(BindingHolder bindingHolder, View selectedCard) {
        ((LinearLayout) bindingHolder.lightModeLayout).setBackgroundResource(2131231355);
        ((LinearLayout) bindingHolder.darkModeLayout).setBackgroundResource(2131231355);
        ((LinearLayout) bindingHolder.systemModeLayout).setBackgroundResource(2131231355);
        selectedCard.setBackgroundResource(2131231356);
    }

    /**
     * Compares currentTheme with three strings fetched through the fragment's getString, so the
     * match follows whatever text the current configuration resolves. The first equal string wins
     * and the method returns. Objects.equals tolerates a null currentTheme, which simply matches
     * nothing. Unlike applySearchEngine there is no fallback: an unknown value leaves every radio
     * and background as it was, while still being stored in selectedThemeRef.
     */
    public static final void applyThemeSelection(ObjectRef selectedThemeRef, SettingsFragment settingsFragment, BindingHolder bindingHolder, String currentTheme) {
        selectedThemeRef.element = currentTheme;
        if (Objects.equals(currentTheme, settingsFragment.getString(2132017517))) {
            ((MaterialRadioButton) bindingHolder.lightModeRadio).setChecked(true);
            LinearLayout layout = (LinearLayout) bindingHolder.lightModeLayout;
            MenuClickListener$applyCurrentThemeSelection$selectCard(bindingHolder, layout);
            return;
        }
        if (Objects.equals(currentTheme, settingsFragment.getString(2132017291))) {
            ((MaterialRadioButton) bindingHolder.darkModeRadio).setChecked(true);
            LinearLayout layout = (LinearLayout) bindingHolder.darkModeLayout;
            MenuClickListener$applyCurrentThemeSelection$selectCard(bindingHolder, layout);
            return;
        }
        if (Objects.equals(currentTheme, settingsFragment.getString(2132017807))) {
            ((MaterialRadioButton) bindingHolder.systemModeRadio).setChecked(true);
            LinearLayout layout = (LinearLayout) bindingHolder.systemModeLayout;
            MenuClickListener$applyCurrentThemeSelection$selectCard(bindingHolder, layout);
        }
    }

    /**
     * Every preference read in this class goes through this getter. The cast assumes the
     * delegate's value is an AppPrefs; any other type fails here with ClassCastException.
     */
    public final AppPrefs getViewModel() {
        return (AppPrefs) this.viewModel$delegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here would give the view a parent first and make that
        // later add fail.
        View view = inflater.inflate(2131558556, container, false);
        // Every required child view is looked up in turn; the first missing one aborts with its resource name.
        int missingId;
        // The labeled block lets each failed lookup jump straight to the throw with break. A fully
        // successful pass returns from inside the block and never reaches the throw.
        missingViewCheck: {
            missingId = 2131361922;
            // Views checked only for presence are not passed to the binding, but the layout must
            // still contain them or creation fails here.
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362026;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
            if (titleText == null) {
                break missingViewCheck;
            }
            missingId = 2131362033;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362068;
            ConstraintLayout rateApp = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (rateApp == null) {
                break missingViewCheck;
            }
            missingId = 2131362069;
            ConstraintLayout btnDrawerPrivacyPolicy = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (btnDrawerPrivacyPolicy == null) {
                break missingViewCheck;
            }
            missingId = 2131362167;
            ConstraintLayout resetSettings = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (resetSettings == null) {
                break missingViewCheck;
            }
            missingId = 2131362168;
            ConstraintLayout btnMenu = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (btnMenu == null) {
                break missingViewCheck;
            }
            missingId = 2131362275;
            ConstraintLayout searchEngineSetting = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (searchEngineSetting == null) {
                break missingViewCheck;
            }
            missingId = 2131362341;
            ConstraintLayout languageSetting = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (languageSetting == null) {
                break missingViewCheck;
            }
            missingId = 2131362342;
            ConstraintLayout themeSetting = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (themeSetting == null) {
                break missingViewCheck;
            }
            missingId = 2131362343;
            ConstraintLayout shareAppSetting = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (shareAppSetting == null) {
                break missingViewCheck;
            }
            missingId = 2131362344;
            // This switch is the only stateful control kept. onResume sets its checked value and
            // onViewCreated attaches its checked-change listener.
            SwitchMaterial toggleWifiOnly = (SwitchMaterial) ViewBindings.findChildViewById(view, missingId);
            if (toggleWifiOnly == null) {
                break missingViewCheck;
            }
            missingId = 2131362346;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362347;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362348;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362349;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362350;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362351;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362352;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362353;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362354;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362355;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362356;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362357;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362358;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362401;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362411;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362441;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362443;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362451;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131362577;
            ConstraintLayout saveSetting = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (saveSetting == null) {
                break missingViewCheck;
            }
            missingId = 2131362841;
            ConstraintLayout btnDrawerDisclaimer = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (btnDrawerDisclaimer == null) {
                break missingViewCheck;
            }
            missingId = 2131362871;
            ConstraintLayout feedbackSetting = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (feedbackSetting == null) {
                break missingViewCheck;
            }
            missingId = 2131363006;
            ConstraintLayout deleteSetting = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (deleteSetting == null) {
                break missingViewCheck;
            }
            missingId = 2131363019;
            ConstraintLayout moreAppsSetting = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (moreAppsSetting == null) {
                break missingViewCheck;
            }
            missingId = 2131363021;
            ConstraintLayout disableAds = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (disableAds == null) {
                break missingViewCheck;
            }
            missingId = 2131363030;
            ConstraintLayout btnRateApp = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (btnRateApp == null) {
                break missingViewCheck;
            }
            missingId = 2131363038;
            ConstraintLayout clearCookieCache = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (clearCookieCache == null) {
                break missingViewCheck;
            }
            missingId = 2131363039;
            ConstraintLayout btnDrawerTermsAndConditions = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (btnDrawerTermsAndConditions == null) {
                break missingViewCheck;
            }
            missingId = 2131363041;
            ConstraintLayout clearYoutubeCache = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (clearYoutubeCache == null) {
                break missingViewCheck;
            }
            missingId = 2131363101;
            if ((ScrollView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363166;
            if ((MaterialToolbar) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363240;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363241;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363243;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363248;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363253;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363254;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363257;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363267;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363278;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363282;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363283;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363284;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363288;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363289;
            // Kept because both onViewCreated and onResume write the save location into it.
            AppCompatTextView tvFileSaveLocation = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvFileSaveLocation == null) {
                break missingViewCheck;
            }
            missingId = 2131363292;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363293;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363308;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363312;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363318;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363319;
            // Kept because onViewCreated and onResume both write into it.
            AppCompatTextView tvCurrentSearchEngine = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvCurrentSearchEngine == null) {
                break missingViewCheck;
            }
            missingId = 2131363323;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363335;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363352;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingViewCheck;
            }
            missingId = 2131363363;
            AppCompatTextView tvAppVersion = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvAppVersion == null) {
                break missingViewCheck;
            }
            // Casts the inflated root to ConstraintLayout, so the layout's top element must be
            // that type or this line throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            // The binding is stored before the root is returned, so every field onViewCreated
            // dereferences is already non-null. The argument order must match the SettingsBinding
            // constructor's parameters. Most arguments are ConstraintLayout, so swapping two would
            // still compile and would silently wire the wrong row.
            binding = new SettingsBinding(root, titleText, rateApp, btnDrawerPrivacyPolicy, resetSettings,
                    btnMenu, searchEngineSetting, languageSetting, themeSetting, shareAppSetting,
                    toggleWifiOnly, saveSetting, btnDrawerDisclaimer, feedbackSetting, deleteSetting,
                    moreAppsSetting, disableAds, btnRateApp, clearCookieCache, btnDrawerTermsAndConditions,
                    clearYoutubeCache, tvFileSaveLocation, tvCurrentSearchEngine, tvAppVersion);
            return root;
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/name form, so the message names the view rather than printing a number.
        String resourceName = view.getResources().getResourceName(missingId);
        // A layout that lacks any required view throws here at creation, rather than failing later
        // on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        // Fragment requires this super call; leaving it out makes the framework throw
        // SuperNotCalledException.
        super.onResume();
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding != null) {
            SharedPreferences wifiPreferences = getViewModel().prefs;
            // A missing prefs object and a missing "isWifi" key both leave the switch unchecked.
            // The WifiCheckedListener from onViewCreated is already attached by now. setChecked
            // therefore calls that listener whenever the stored value differs from the switch's
            // current state.
            settingsBinding.toggleWifiOnly.setChecked(wifiPreferences != null && wifiPreferences.getBoolean("isWifi", false));
        }
        SharedPreferences preferences = getViewModel().prefs;
        String downloadLocation;
        if (preferences != null) {
            downloadLocation = preferences.getString("downloadLocation", "");
        } else {
            downloadLocation = null;
        }
        // Only a non-empty stored location replaces the label. A null prefs object, a missing key
        // or an empty string keeps the SDK-based path that onViewCreated wrote.
        if (downloadLocation != null && downloadLocation.length() > 0) {
            SettingsBinding settingsBinding2 = this.binding;
            if (settingsBinding2 != null) {
                SharedPreferences locationPreferences = getViewModel().prefs;
                settingsBinding2.tvFileSaveLocation.setText(locationPreferences != null ? locationPreferences.getString("downloadLocation", "") : null);
            }
        }
        // An empty or absent "selectedEngine" value shows the default string resource instead; a
        // non-empty value is shown exactly as stored.
        String selectedEngine = getViewModel().prefs.getString("selectedEngine", "");
        if (selectedEngine == null || selectedEngine.length() <= 0) {
            String englishValue = getResources().getString(2132017443);
            SettingsBinding settingsBinding3 = this.binding;
            if (settingsBinding3 != null) {
                settingsBinding3.tvCurrentSearchEngine.setText(englishValue);
            }
        } else {
            SettingsBinding settingsBinding4 = this.binding;
            if (settingsBinding4 != null) {
                settingsBinding4.tvCurrentSearchEngine.setText(selectedEngine);
            }
        }
        Activity activity = getActivity();
        // getActivity, isAdded and isDetached keep the task from starting for a fragment that is
        // no longer attached. The finishing and destroyed checks inside the try also skip the task
        // while the activity is closing.
        if (activity != null && isAdded() && !isDetached()) {
            try {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // launch does not block: onResume returns while the CacheSizeCalculator work
                    // runs on a scope built over the IO dispatcher. The activity and this fragment
                    // are both handed to it.
                    CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null, new CacheSizeCalculator(activity, this, null), 3);
                    return;
                }
            } catch (Exception e) {
                // An exception from the activity checks or the launch is printed and dropped, so
                // it does not propagate out of onResume.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppPrefs viewModel = getViewModel();
        String selectedLanguage = null;
        SharedPreferences preferences = viewModel.prefs;
        String selectedEngine;
        if (preferences != null) {
            // Same engine-label logic as onResume, but it also guards against a null prefs object.
            // Both paths show the default resource text when the value is null or empty.
            selectedEngine = preferences.getString("selectedEngine", "");
        } else {
            selectedEngine = null;
        }
        String defaultText;
        // length() == 0 here and the <= 0 test used elsewhere are the same check, since a string
        // length is never negative.
        if (selectedEngine == null || selectedEngine.length() == 0) {
            defaultText = getResources().getString(2132017443);
            SettingsBinding settingsBinding = this.binding;
            if (settingsBinding != null) {
                settingsBinding.tvCurrentSearchEngine.setText(defaultText);
            }
        } else {
            SettingsBinding settingsBinding2 = this.binding;
            if (settingsBinding2 != null) {
                settingsBinding2.tvCurrentSearchEngine.setText(selectedEngine);
            }
        }

        SharedPreferences languagePreferences = getViewModel().prefs;
        if (languagePreferences != null) {
            selectedLanguage = languagePreferences.getString("selectedLanguage", "");
        }
        // This block and the engine block above both write tvCurrentSearchEngine. Because this one
        // runs second, its text (the stored language or the default resource) is what the view
        // shows until onResume writes the engine value again.
        if (selectedLanguage == null || selectedLanguage.length() <= 0) {
            defaultText = getResources().getString(2132017335);
            SettingsBinding settingsBinding3 = this.binding;
            if (settingsBinding3 != null) {
                settingsBinding3.tvCurrentSearchEngine.setText(defaultText);
            }
        } else {
            SettingsBinding settingsBinding4 = this.binding;
            if (settingsBinding4 != null) {
                settingsBinding4.tvCurrentSearchEngine.setText(selectedLanguage);
            }
        }

        SettingsBinding settingsBinding5 = this.binding;
        if (settingsBinding5 != null) {
            // A fixed literal, so the displayed version changes only when this source line is
            // edited.
            settingsBinding5.tvAppVersion.setText("1.53");
        }

        // SDK_INT > 29 means API 30 and above, where the label shows a folder under Download; API
        // 29 and below show a folder at the storage root. For example, SDK_INT 30 takes the first
        // path and 29 takes the second. onResume replaces this text whenever a non-empty
        // downloadLocation is stored.
        String saveLocation = Build.VERSION.SDK_INT > 29 ? "/storage/emulated/0/Download/Story Downloader" : "/storage/emulated/0/Story Downloader";
        SettingsBinding settingsBinding6 = this.binding;
        if (settingsBinding6 != null) {
            settingsBinding6.tvFileSaveLocation.setText(saveLocation);
        }

        SettingsBinding settingsBinding7 = this.binding;
        if (settingsBinding7 != null) {
            // Each row gets its own MenuClickListener built from this fragment and a number.
            // Across these calls the numbers 0 to 17 each appear exactly once, so the number is
            // the only thing that tells one row's listener from another's.
            settingsBinding7.btnMenu.setOnClickListener(new MenuClickListener(this, 9));
        }
        SettingsBinding settingsBinding8 = this.binding;
        if (settingsBinding8 != null) {
            settingsBinding8.saveSetting.setOnClickListener(new MenuClickListener(this, 1));
        }
        SettingsBinding settingsBinding9 = this.binding;
        if (settingsBinding9 != null) {
            settingsBinding9.deleteSetting.setOnClickListener(new MenuClickListener(this, 2));
        }
        SettingsBinding settingsBinding10 = this.binding;
        if (settingsBinding10 != null) {
            settingsBinding10.resetSettings.setOnClickListener(new MenuClickListener(this, 3));
        }
        SettingsBinding settingsBinding11 = this.binding;
        if (settingsBinding11 != null) {
            // The switch gets a WifiCheckedListener instead of a MenuClickListener because it
            // reacts to checked-state changes, which onResume's setChecked can also trigger,
            // rather than to clicks.
            settingsBinding11.toggleWifiOnly.setOnCheckedChangeListener(new WifiCheckedListener(this, 1));
        }
        SettingsBinding settingsBinding12 = this.binding;
        if (settingsBinding12 != null) {
            settingsBinding12.disableAds.setOnClickListener(new MenuClickListener(this, 4));
        }
        SettingsBinding settingsBinding13 = this.binding;
        if (settingsBinding13 != null) {
            settingsBinding13.clearCookieCache.setOnClickListener(new MenuClickListener(this, 5));
        }
        SettingsBinding settingsBinding14 = this.binding;
        if (settingsBinding14 != null) {
            settingsBinding14.clearYoutubeCache.setOnClickListener(new MenuClickListener(this, 6));
        }
        SettingsBinding settingsBinding15 = this.binding;
        if (settingsBinding15 != null) {
            settingsBinding15.rateApp.setOnClickListener(new MenuClickListener(this, 7));
        }
        SettingsBinding settingsBinding16 = this.binding;
        if (settingsBinding16 != null) {
            settingsBinding16.btnDrawerPrivacyPolicy.setOnClickListener(new MenuClickListener(this, 8));
        }
        SettingsBinding settingsBinding17 = this.binding;
        if (settingsBinding17 != null) {
            settingsBinding17.btnDrawerTermsAndConditions.setOnClickListener(new MenuClickListener(this, 10));
        }
        SettingsBinding settingsBinding18 = this.binding;
        if (settingsBinding18 != null) {
            settingsBinding18.btnDrawerDisclaimer.setOnClickListener(new MenuClickListener(this, 11));
        }
        SettingsBinding settingsBinding19 = this.binding;
        if (settingsBinding19 != null) {
            settingsBinding19.btnRateApp.setOnClickListener(new MenuClickListener(this, 12));
        }
        SettingsBinding settingsBinding20 = this.binding;
        if (settingsBinding20 != null) {
            settingsBinding20.searchEngineSetting.setOnClickListener(new MenuClickListener(this, 13));
        }
        SettingsBinding settingsBinding21 = this.binding;
        if (settingsBinding21 != null) {
            settingsBinding21.feedbackSetting.setOnClickListener(new MenuClickListener(this, 14));
        }
        SettingsBinding settingsBinding22 = this.binding;
        if (settingsBinding22 != null) {
            settingsBinding22.languageSetting.setOnClickListener(new MenuClickListener(this, 15));
        }
        SettingsBinding settingsBinding23 = this.binding;
        if (settingsBinding23 != null) {
            settingsBinding23.themeSetting.setOnClickListener(new MenuClickListener(this, 16));
        }
        SettingsBinding settingsBinding24 = this.binding;
        if (settingsBinding24 != null) {
            settingsBinding24.shareAppSetting.setOnClickListener(new MenuClickListener(this, 17));
        }
        SettingsBinding settingsBinding25 = this.binding;
        if (settingsBinding25 != null) {
            settingsBinding25.moreAppsSetting.setOnClickListener(new MenuClickListener(this, 0));
        }
    }

    // True once more than debounceMillis have passed since the last accepted click.
    public final boolean isClickAllowed() {
        // elapsedRealtime counts from boot and ignores wall-clock changes, so editing the device
        // clock cannot open or close the window. Example: with lastClickTime 10,000 and now 10,400
        // the gap is 400, not above 500, so the result is false. At 10,600 the gap is 600 and the
        // result is true. This method only reads lastClickTime and never writes it.
        long currentTime = SystemClock.elapsedRealtime();
        return currentTime - this.lastClickTime > this.debounceMillis;
    }
}
