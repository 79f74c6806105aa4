package free.video.downloader.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;


import androidx.recyclerview.widget.RecyclerView;

import app.ads.StoriesStore;
import app.ui.actions.HistoryFragment;
import app.ui.actions.HomeFragment;

import free.video.downloader.statussaver.activity.ActivityLanguage;
import free.video.downloader.statussaver.activity.ActivityOnBoarding;
import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.activity.ActivityUserSuggestion;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.fragment.MainFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start as a user meets it, through the program's own classes: MyApp, then the launcher activity, then each
 * activity that a screen starts. Also the README's start command: each screen's view tree is printed and drawn to
 * target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Each test is a new process for the app: MyApp starts Koin again. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void firstRunGoesThroughLanguageAndOnboardingToMain() {
        Intent next = show(ActivitySplash.class, null);
        assertEquals(ActivityLanguage.class.getName(), next.getComponent().getClassName());
        // the tick in the language screen's bar, then "start" on the last onboarding page
        next = show(ActivityLanguage.class, activity -> ((View) ((ActivityLanguage) activity).binding.backButton).performClick());
        assertEquals(ActivityOnBoarding.class.getName(), next.getComponent().getClassName());
        next = show(ActivityOnBoarding.class, activity -> ((View) ((ActivityOnBoarding) activity).binding.startButton).performClick());
        assertNotNull(next);
        assertEquals(false, StoriesStore.prefs.getBoolean("isOnBoardingScreenInstaDownload", true));
        show(MainActivity.class, null);
    }

    /** Onboarding's start button opens the survey: a site chosen and Continue tally it and open the main screen. */
    @Test
    public void surveyChoiceIsSentAndLeadsToMain() throws InterruptedException {
        StoriesStore.prefs.edit().putBoolean("isLanguageScreenInstaDownload", false).commit();
        Intent next = show(ActivityOnBoarding.class, activity -> ((View) ((ActivityOnBoarding) activity).binding.startButton).performClick());
        assertEquals(ActivityUserSuggestion.class.getName(), next.getComponent().getClassName());
        ActivityUserSuggestion survey = Robolectric.buildActivity(ActivityUserSuggestion.class, next).setup().get();
        TestHost.idle(1);
        RecyclerView sites = (RecyclerView) survey.binding.z;
        sites.findViewHolderForAdapterPosition(1).itemView.performClick(); // Facebook
        draw(survey.getWindow().getDecorView(), "ActivityUserSuggestion");
        ((View) survey.binding.y).performClick(); // Continue
        Intent started = null;
        for (int i = 0; i < 50 && started == null; i++) { // the tally runs off the main thread
            Thread.sleep(100);
            TestHost.idle(1);
            started = shadowOf(survey).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1L, survey.firestore.collection("selectedItems_1.53").document("Facebook").get().getResult().get("count"));
    }

    @Test
    public void laterRunGoesStraightToMain() {
        StoriesStore.prefs.edit().putBoolean("isLanguageScreenInstaDownload", false)
                .putBoolean("isOnBoardingScreenInstaDownload", false).commit();
        Intent next = show(ActivitySplash.class, null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The remote config says this build is no longer live: the main screen asks for the update, pointing at the new package. */
    @Test
    public void remoteConfigNotLiveAsksForUpdate() {
        StoriesStore.prefs.edit().putBoolean("isLanguageScreenInstaDownload", false)
                .putBoolean("isOnBoardingScreenInstaDownload", false).commit();
        TestHost.online();
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(java.util.Collections.singletonMap(
                "all_video_insta_video_ads_48", "{\"application_data\": {\"appLiveStatus\": false, \"newPackage\": \"com.example.next\"}}"));
        Intent next = show(ActivitySplash.class, null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestHost.idle(5);
        while (shadowOf(main).getNextStartedActivity() != null) { } // what the start itself opened
        ShadowDialog.getShownDialogs().get(0).findViewById(R.id.btnUpdate).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.next", store.getDataString());
        ActivitySplash.applicationConfig = new free.video.downloader.statussaver.model.adsModel.ApplicationConfigData(); // the class's other tests share this static field
    }

    /**
     * The home page's buttons: the notification button asks for the permission (and opens no other sheet), "see
     * more" opens Most visited; the menu sheet and the Settings page are drawn.
     */
    @Test
    public void homeButtonsOpenWhatTheySay() {
        StoriesStore.prefs.edit().putBoolean("isLanguageScreenInstaDownload", false)
                .putBoolean("isOnBoardingScreenInstaDownload", false).commit();
        // a later run: the start asked for notifications on the first one
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("notificationAsked", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.idle(5);
        while (shadowOf(main).getNextStartedActivity() != null) { } // what the start itself opened
        HomeFragment home = TestHost.find(main.getSupportFragmentManager(), HomeFragment.class);

        home.binding.submitButton.performClick();
        TestHost.idle(1);
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.karumi.dexter.DexterActivity", asked.getComponent().getClassName());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("onBoardingDownload_fragment"));

        home.binding.subtitleText.performClick();
        TestHost.idle(2);
        HistoryFragment visited = (HistoryFragment) main.getSupportFragmentManager().findFragmentByTag("loadHistory");
        assertEquals(main.getString(R.string.most_visited), String.valueOf(visited.binding.toolbar.getTitle()));
        main.getSupportFragmentManager().popBackStackImmediate();

        home.binding.animationView.performClick();
        TestHost.idle(1);
        draw(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "HomeMenu");
        ShadowDialog.getLatestDialog().dismiss();
        MainFragment mainFragment = TestHost.find(main.getSupportFragmentManager(), MainFragment.class);
        ((AnimatedBottomBar) mainFragment.binding.bottomBar).selectTabAt(2, false);
        TestHost.idle(2);
        draw(main.getWindow().getDecorView(), "Settings");
        draw(((ViewGroup) main.findViewById(R.id.settings_scroll_view)).getChildAt(0), "SettingsList"); // all its rows
    }

    interface Step { void run(Activity activity); }

    /** Starts the activity, lets its timers run, prints and draws it, and returns the activity it starts next. */
    private static Intent show(Class<? extends Activity> type, Step step) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        View root = activity.getWindow().getDecorView();
        print(root, "");
        draw(root, type.getSimpleName());
        if (step != null) {
            step.run(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                id = " #" + view.getId(); // an id made at run time
            }
        }
        System.out.println(indent + view.getClass().getSimpleName() + id);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void draw(View root, String name) {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
