/*
 * Handles a click on one settings row. onClick first checks that the fragment is attached and its
 * activity is alive. It then checks the fragment's debounce, records the click time and dispatches
 * on kind. Store, permission, prompt and intent rows hand off at once. Reset, cookies and the two
 * choice sheets run in private helpers. Settings are read and written through the fragment's view
 * model as AppPrefs, and site sign-in state through StoriesStore.prefs.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.ads.StoriesStore;
import app.binding.BindingHolder;
import app.binding.RadioDialogBinding;
import app.binding.SettingsBinding;
import app.dialogs.DialogUtils;
import free.video.downloader.statussaver.activity.ActivityLanguage;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Click listener of the settings rows; kind is the row (as SettingsFragment.onViewCreated sets
 * them): 0 more apps, 1 download location, 2 saved media, 3 reset settings, 4 remove ads, 5 clear
 * cookies, 6 clear cache, 7 and 12 rate, 8 privacy policy, 9 back, 10 terms, 11 disclaimer, 13
 * search engine, 14 feedback, 15 language, 16 theme, 17 share. Clicks closer together than the
 * fragment's debounce window are dropped.
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Shared by every row's listener. It supplies the activity, the debounce state, the binding
     * and the preferences.
     */
    public final SettingsFragment fragment;
    /**
     * Chosen once per row when the listener is built. It picks the onClick branch.
     */
    public final int kind;

    public MenuClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Null once the fragment is detached, so that check comes first, before isAdded and the
        // activity's state.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || !fragment.isAdded() || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A dropped click does not update lastClickTime, so quick repeated taps never stretch the
        // window.
        if (!fragment.isClickAllowed()) {
            return;
        }
        // The time is recorded before the action runs, so a second tap while a dialog is opening
        // is already inside the window.
        fragment.lastClickTime = SystemClock.elapsedRealtime();
        switch (kind) {
            case 0:
            case 4:
            case 7:
            case 12:
                // The store page: rating, the maker's other apps and the ad-free offer are there.
                AppUtils.launchFromMenu(activity);
                return;
            case 1:
                // Storage access first, then the folder picker (SettingsCallback 1 -> 4).
                AppUtils.showPermissionDialog(activity, new SettingsCallback(fragment, activity, 1));
                return;
            case 2:
                // Storage access first, then the saved media (SettingsCallback 2 -> MediaActivity).
                AppUtils.showPermissionDialog(activity, new SettingsCallback(fragment, activity, 2));
                return;
            case 3:
                // Boolean.TRUE.equals treats a null answer like a refusal, and only an explicit
                // TRUE resets anything.
                DialogUtils.showPromptDialog(activity, confirmed -> {
                    if (Boolean.TRUE.equals(confirmed)) {
                        resetSettings(activity);
                    }
                    return Unit.INSTANCE;
                });
                return;
            case 5:
                clearCookies(activity);
                return;
            case 6:
                // Deletes the app's cache and shows its new size (SettingsCallback 3).
                DialogUtils.showPromptDialog(activity, new SettingsCallback(fragment, activity, 3));
                return;
            case 8:
                openPage(activity, "privacyPolicyUrl");
                return;
            case 9:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 10:
                openPage(activity, "termsUrl");
                return;
            case 11:
                DialogUtils.showMessage(activity, "This app is not affiliated with any of the sites it opens. "
                        + "Download and share only content that you own or have permission to use.");
                return;
            case 13:
                showEngineDialog(activity);
                return;
            case 14:
                sendFeedback(activity);
                return;
            case 15:
                fragment.startActivity(new Intent(activity, ActivityLanguage.class));
                return;
            case 16:
                showThemeDialog(activity);
                return;
            // Every kind not listed above ends here, which includes 17 and any unknown value.
            default:
                shareApp(activity);
        }
    }

    /**
     * The fragment's view model acts as the AppPrefs store that every settings read and write here
     * goes through.
     */
    private AppPrefs prefs() {
        return fragment.getViewModel();
    }

    /** Search engine, Wi-Fi only, download folder and theme go back to their defaults. */
    private void resetSettings(Activity activity) {
        AppPrefs prefs = prefs();
        // Empty strings stand for "no choice", and the Wi-Fi-only flag is turned off.
        prefs.setString("selectedEngine", "");
        prefs.setString("downloadLocation", "");
        prefs.setBoolean("isWifi", false);
        // The theme key is removed, not overwritten, so getTheme falls back to its default, which
        // applyThemeMode then applies at once.
        prefs.prefs.edit().remove("isThemeEnable").apply();
        AppUtils.applyThemeMode(activity, prefs.getTheme());
        // The labels are reset by hand so the visible rows match the stored defaults. A null
        // binding means the view is gone, and only the stored values change.
        SettingsBinding binding = fragment.binding;
        if (binding != null) {
            binding.toggleWifiOnly.setChecked(false);
            binding.tvCurrentSearchEngine.setText(fragment.getResources().getString(2132017443));
            // The default folder depends on the platform. For example, API 30 (above 29) shows
            // ".../Download/Story Downloader", while API 29 shows "/storage/emulated/0/Story
            // Downloader".
            binding.tvFileSaveLocation.setText(Build.VERSION.SDK_INT > 29
                    ? "/storage/emulated/0/Download/Story Downloader" : "/storage/emulated/0/Story Downloader");
        }
        AppUtils.showToast(activity, "Settings reset");
    }

    /** Signs out of the sites opened in the app: cookies, web storage and the stored sign-ins go. */
    private void clearCookies(Activity activity) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Null means no completion callback is wanted. flush then writes the cookie store's state
        // to storage.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
        WebStorage.getInstance().deleteAllData();
        // The store can be null. In that case only the web cookies and storage are cleared, and
        // the saved sign-ins are left untouched.
        SharedPreferences prefs = StoriesStore.prefs;
        if (prefs != null) {
            prefs.edit()
                    .putBoolean("fbLogInInstaDownload", false)
                    .putString("FbCookiesIdInstaDownload", "")
                    .putString("xCookieInstaDownload", "")
                    .apply();
        }
        AppUtils.showToast(activity, "Cookies cleared");
    }

    /** Opens the page whose address the app's settings keep under key, in the browser. */
    private void openPage(Activity activity, String key) {
        SharedPreferences prefs = StoriesStore.prefs;
        // A null store, a missing key or an empty value all end in the "not available" toast,
        // before any intent is built.
        String url = prefs != null ? prefs.getString(key, "") : "";
        if (url == null || url.isEmpty()) {
            AppUtils.showToast(activity, "This page is not available right now");
            return;
        }
        try {
            // ACTION_VIEW goes to whichever app handles the link. With none installed, the
            // exception gives a toast instead of a crash.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(activity, "No browser found");
        }
    }

    private void sendFeedback(Activity activity) {
        // A bare mailto: with ACTION_SENDTO offers only email apps and fills in no recipient. The
        // subject carries the app's label.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(activity, "No email app found");
        }
    }

    private void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Save videos and statuses with this app: https://play.google.com/store/apps/details?id="
                + activity.getPackageName());
        // The text ends with this package's name, so the shared link points to this app's store
        // page.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /** Bottom sheet with Bing, Google and Yahoo; the button saves the choice (SettingsClickListener 0). */
    private void showEngineDialog(Activity activity) {
        RadioDialogBinding dialogBinding = RadioDialogBinding.inflate(activity.getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(dialogBinding.getRoot());
        // One holder is shared by the row listeners, the radio-group listener and the save button,
        // so the button saves whatever was picked last.
        ObjectRef selectedEngine = new ObjectRef();
        String current = prefs().getString("selectedEngine", "");
        // Seeds the holder and the radios with the stored engine. A null preference is passed as
        // an empty string.
        SettingsFragment.applySearchEngine(selectedEngine, dialogBinding, current != null ? current : "");
        String[] engines = {"Bing", "Google", "Yahoo"};
        View[] rows = {(View) dialogBinding.firstLayout, (View) dialogBinding.secondLayout, (View) dialogBinding.thirdLayout};
        RadioButton[] radios = {(RadioButton) dialogBinding.firstRadioButton, (RadioButton) dialogBinding.secondRadioButton,
                (RadioButton) dialogBinding.thirdRadioButton};
        // Index i ties together an engine name, its row and its radio. A tap on either the row or
        // the radio applies that engine.
        for (int i = 0; i < engines.length; i++) {
            String engine = engines[i];
            radios[i].setText(engine);
            // engine is a fresh local on each pass, so each lambda captures its own name rather
            // than the last one.
            View.OnClickListener choose = v -> SettingsFragment.applySearchEngine(selectedEngine, dialogBinding, engine);
            rows[i].setOnClickListener(choose);
            radios[i].setOnClickListener(choose);
        }
        ((android.widget.RadioGroup) dialogBinding.radioGroup).setOnCheckedChangeListener(new EngineRadioListener(selectedEngine, dialogBinding));
        ((View) dialogBinding.iconView).setOnClickListener(v -> dialog.dismiss());
        ((View) dialogBinding.actionButton).setOnClickListener(new SettingsClickListener(selectedEngine, fragment, dialog, 0));
        // Nothing is saved until the action button is tapped. The close icon only dismisses the
        // sheet.
        dialog.show();
    }

    /**
     * The same sheet with light, dark and system themes (BindingHolder variant 7 over its rows);
     * the button applies and keeps the choice (SettingsClickListener 1).
     */
    private void showThemeDialog(Activity activity) {
        RadioDialogBinding sheet = RadioDialogBinding.inflate(activity.getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(sheet.getRoot());
        BindingHolder themeBinding = new BindingHolder(sheet.getRoot(),
                (View) sheet.secondLayout, (View) sheet.secondRadioButton,
                (View) sheet.firstLayout, (View) sheet.firstRadioButton,
                (View) sheet.thirdLayout, (View) sheet.thirdRadioButton);
        ((RadioButton) themeBinding.lightModeRadio).setText(fragment.getString(2132017517));
        ((RadioButton) themeBinding.darkModeRadio).setText(fragment.getString(2132017291));
        ((RadioButton) themeBinding.systemModeRadio).setText(fragment.getString(2132017807));
        // Holds the picked theme for the row listeners and the save button, the same way the
        // engine sheet does.
        ObjectRef selectedTheme = new ObjectRef();
        // Marks the currently stored theme before the sheet is shown.
        SettingsFragment.applyThemeSelection(selectedTheme, fragment, themeBinding, prefs().getTheme());
        View[] rows = {themeBinding.lightModeLayout, themeBinding.darkModeLayout, themeBinding.systemModeLayout};
        View[] radios = {themeBinding.lightModeRadio, themeBinding.darkModeRadio, themeBinding.systemModeRadio};
        // The arrays run light, dark, system, so i = 0 is light, 1 is dark and 2 is system. Each
        // listener gets its slot's index.
        for (int i = 0; i < rows.length; i++) {
            EngineDialogClickListener choose = new EngineDialogClickListener(fragment, selectedTheme, themeBinding, i);
            rows[i].setOnClickListener(choose);
            radios[i].setOnClickListener(choose);
        }
        ((View) sheet.iconView).setOnClickListener(v -> dialog.dismiss());
        ((View) sheet.actionButton).setOnClickListener(new SettingsClickListener(selectedTheme, fragment, dialog, 1));
        // As with the engine sheet, the choice is only applied and kept when the action button is
        // tapped.
        dialog.show();
    }
}
