package app.ui.actions;

import static free.video.downloader.statussaver.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.ads.StoriesStore;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.ActivityLanguage;
import free.video.downloader.statussaver.activity.ChangeDownloadLocationActivity;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.fragment.MainFragment;

import java.time.Duration;
import java.util.Locale;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings page (main screen, bottom bar's third tab): the search-engine row's sheet saves Yahoo and the
 * browser's address bar then searches Yahoo; the language row opens the language screen, whose choice is saved;
 * the download-location row asks for storage and opens the folder screen; the theme row's sheet saves and
 * applies dark mode.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Locale.setDefault(locale);
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void settingsRowsSaveTheChoicesAndTheAppFollowsThem() {
        MainActivity main = free.video.downloader.statussaver.TestHost.startMain();
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.bottomNavigationHome);
        ((AnimatedBottomBar) mainFragment.binding.bottomBar).selectTabAt(2, false);
        idle(2);
        assertEquals(2, ((ViewPager2) mainFragment.binding.pager).getCurrentItem());
        SettingsFragment settings = (SettingsFragment) mainFragment.getChildFragmentManager().findFragmentByTag("f2");
        assertNotNull("the Settings page is shown", settings);
        AppPrefs prefs = settings.getViewModel();
        while (shadowOf(main).getNextStartedActivity() != null) { } // what the start itself opened

        // search engine: the row, then Yahoo in the sheet, then its button
        click(settings.binding.searchEngineSetting);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.radio_dialog_binding_linear_layout_3));
        assertFalse("Google's tick goes", ((android.widget.RadioButton) sheet.findViewById(R.id.radio_dialog_binding_radio_button_2)).isChecked());
        click(sheet.findViewById(R.id.radio_dialog_binding_button));
        assertEquals("Yahoo", prefs.getString("selectedEngine", ""));
        assertEquals("Yahoo", settings.binding.tvCurrentSearchEngine.getText().toString());
        // ... and the browser's address bar searches with it (CallbackDispatcher 21)
        BrowserFragment browser = new BrowserFragment();
        AppUtils.openWebFragment(main, main.findViewById(android.R.id.content), browser, false, "http://127.0.0.1:9/", "loadWebView");
        idle(2);
        browser.binding.addressBar.urlField.setText("funny cats");
        browser.binding.addressBar.urlField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1);
        assertEquals("https://search.yahoo.com/search?p=funny%20cats", shadowOf(browser.binding.webView).getLastLoadedUrl());
        browser.closeBrowser(false);
        idle(1);

        // language: the row opens the language screen; a language and its tick save it and go back to the main screen
        click(settings.binding.languageSetting);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLanguage.class.getName(), next.getComponent().getClassName());
        ActivityLanguage language = Robolectric.buildActivity(ActivityLanguage.class, next).setup().get();
        idle(2);
        RecyclerView list = (RecyclerView) language.binding.languageList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        click(list.findViewHolderForAdapterPosition(2).itemView); // Urdu
        click((View) language.binding.backButton);
        assertEquals("Urdu", prefs.getString("selectedLanguage", ""));
        assertEquals("ur", StoriesStore.prefs.getString("isLanguageWebBrowserInstaDownload", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());

        // download location: the row asks for storage access ("Allow"), then opens the folder screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(settings.binding.saveSetting);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangeDownloadLocationActivity.class.getName(), next.getComponent().getClassName());

        // theme: the row, then dark in the sheet, then its button
        click(settings.binding.themeSetting);
        sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.radio_dialog_binding_linear_layout_2));
        click(sheet.findViewById(R.id.radio_dialog_binding_button));
        assertEquals("Dark mode", prefs.getTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // ... and the main screen, opened again, is dark
        MainActivity dark = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.util.TypedValue background = new android.util.TypedValue();
        dark.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertTrue(android.graphics.Color.luminance(background.data) < 0.2f);
    }

    /** A tap; the settings rows drop taps closer together than their debounce window. */
    private static void click(View view) {
        assertNotNull(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
