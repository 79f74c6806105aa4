package free.video.downloader.statussaver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.ads.StoriesStore;
import app.ui.actions.BrowserFragment;
import app.ui.actions.HomeFragment;

import free.video.downloader.statussaver.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The home page's "Scan QR code" button, in a process of its own (a permission request of another test would hold Dexter). */
@RunWith(RobolectricTestRunner.class)
public class ScanButtonTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** The home page's scan button (notifications allowed): the scanner's capture screen opens; the address it read opens in the browser. */
    @Test
    public void scanButtonOpensTheScannedAddress() {
        StoriesStore.prefs.edit().putBoolean("isLanguageScreenInstaDownload", false)
                .putBoolean("isOnBoardingScreenInstaDownload", false).commit();
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("notificationAsked", true).commit();
        TestHost.online();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as a device: a screen nothing answers is an error
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.idle(5);
        HomeFragment home = TestHost.find(main.getSupportFragmentManager(), HomeFragment.class);
        home.binding.submitButton.performClick();
        TestHost.idle(1);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", scan.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://127.0.0.1:9/page"));
        TestHost.idle(2);
        BrowserFragment browser = (BrowserFragment) main.getSupportFragmentManager().findFragmentByTag("loadWebView");
        assertEquals("http://127.0.0.1:9/page", shadowOf(browser.binding.webView).getLastLoadedUrl());
    }
}
