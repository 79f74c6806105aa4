/*
 * Service that shows a FentaDexView through the window manager and plays a URL passed in the start
 * intent. onCreate registers a ScreenOnOffReceiver for screen-on, screen-off and user-present
 * broadcasts. onDestroy unregisters that receiver, releases the view's player and detaches the
 * view's root. Each onStartCommand first tears down the previous view, then builds a new one and
 * fills it from intent extras: seek position, URL, source type, index and a flag. For the
 * "downloaded" and "whatsapp" types, a list extra is converted through a type token and used to
 * set the navigation buttons.
 */
package free.video.downloader.statussaver.player;

import kotlin.UninitializedPropertyAccessException;
import androidx.media3.exoplayer.ExoPlayer;

import app.dispatch3.ScreenOnOffReceiver;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

import j6.m_2;

import app.fentadex.FentaDexView;

import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.util.List;

public final class FentaDexService extends Service {
    /**
     * Set in onCreate and read in onDestroy; if it is still null there, onDestroy throws instead
     * of skipping cleanup.
     */
    public ScreenOnOffReceiver screenOnOffReceiver;
    /**
     * Holds the view built by the latest onStartCommand and stays null until the first start; both
     * the next start and onDestroy release its player and detach it.
     */
    public FentaDexView fentaDex;

    @Override
    public final void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        ScreenOnOffReceiver screenOnOffReceiver2 = new ScreenOnOffReceiver(this, 5);
        // Kept in a field so that onDestroy unregisters the same instance that was registered
        // here.
        this.screenOnOffReceiver = screenOnOffReceiver2;
        registerReceiver(screenOnOffReceiver2, intentFilter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ScreenOnOffReceiver screenOnOffReceiver2 = this.screenOnOffReceiver;
        // The null branch falls through to an uninitialized-property exception, so destroying the
        // service without a prior onCreate is treated as an error.
        if (screenOnOffReceiver2 != null) {
            unregisterReceiver(screenOnOffReceiver2);
            FentaDexView fentaDexView = this.fentaDex;
            if (fentaDexView != null) {
                // getPlayer can return null, so the release is guarded; the player is released
                // before its view is removed.
                ExoPlayer selectionStore = fentaDexView.getPlayer();
                if (selectionStore != null) {
                    selectionStore.release();
                }

                // The window manager is looked up from the view's own context under the "window"
                // service name; any other result becomes null, and removal is then skipped.
                Object systemService = fentaDexView.getContext().getSystemService("window");
                WindowManager windowManager = systemService instanceof WindowManager ? (WindowManager) systemService : null;
                View rootView = fentaDexView.getRootView();
                if (windowManager != null) {
                    windowManager.removeView(rootView);
                }

                if (rootView != null) {
                    rootView.invalidate();
                }

                // After removal from the window, a root that still has a ViewGroup parent has that
                // parent's children cleared as well.
                ViewParent viewParent = rootView != null ? rootView.getParent() : null;
                ViewGroup viewGroup = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
            }

            this.stopSelf();
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("screenOnOffReceiver");
        throw null;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // The Kotlin check throws on a null intent; otherwise binding returns no interface, so the
        // service is only ever started.
        Intrinsics.checkNotNullParameter(intent, "intent");
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Without an application context, no view is built and any existing view is left in place.
        Context context = this.getApplicationContext();
        if (context == null)
            return 2;  // START_NOT_STICKY

        // Every start command builds a new view and replaces this field, so the previous view and
        // its player are torn down first.
        FentaDexView previousView = this.fentaDex;
        if (previousView != null) {
            ExoPlayer previousPlayer = previousView.getPlayer();
            if (previousPlayer != null) {
                previousPlayer.release();
            }

            View previousRoot = previousView.getRootView();
            ViewManager previousManager = previousView.mWindowManager;
            // removeView is called only when the root actually has a parent and the manager is
            // set, because the window manager rejects removing a view it does not hold.
            if (previousRoot != null && previousRoot.getParent() != null && previousManager != null) {
                previousManager.removeView(previousRoot);
            }
        }

        FentaDexView fentaDexView = new FentaDexView(context);
        this.fentaDex = fentaDexView;

        if (intent != null) {
            // A missing "seekPosition" extra gives 0; the position is set before playMedia runs.
            fentaDexView.setStartPosition(intent.getLongExtra("seekPosition", 0L));

            String vidUrl = intent.getStringExtra("url");
            // The "url" extra can be null and is passed on as it is, together with the view's
            // video view and false.
            fentaDexView.playMedia(vidUrl, fentaDexView.getVideoView(), false);
        }

        // Attach the floating view only if it is not already shown
        View rootView = fentaDexView.getRootView();
        // Both the window token and the parent are checked, so a root that is attached in either
        // sense is not added twice; a missing mWindowManager throws.
        if ((rootView != null ? rootView.getWindowToken() : null) == null) {
            View rootView2 = fentaDexView.getRootView();
            if ((rootView2 != null ? rootView2.getParent() : null) == null) {
                ViewManager windowManager = fentaDexView.mWindowManager;
                if (windowManager == null)
                    throw new UninitializedPropertyAccessException("lateinit property mWindowManager has not been initialized");

                windowManager.addView(fentaDexView.getRootView(), fentaDexView.getLayoutParams());
            }
        }

        String type = null;
        if (intent != null) {
            type = intent.getStringExtra("type");
        }

        // A switch on a null String throws NullPointerException, so a missing "type" becomes ""
        // and falls into the default branch.
        if (type == null) {
            type = "";
        }

        fentaDexView.setSourceType(type);
        // Set before the switch because both list branches read getCurrentIndex when updating the
        // buttons; a missing "position" extra gives 0.
        fentaDexView.setCurrentIndex(intent != null ? intent.getIntExtra("position", 0) : 0);
        fentaDexView.setWasAudioPlayback(intent != null ? intent.getBooleanExtra("isPortrait", false) : false);

        String sVideoDetails;
        m_2 gson;
        Object obj_video_details;
        switch (fentaDexView.getSourceType()) {
            case "downloaded":
                // A missing "list" extra falls back to "" rather than null; the converted result
                // is then null-checked, and a null result throws.
                if (intent == null || (sVideoDetails = intent.getStringExtra("list")) == null) {
                    sVideoDetails = "";
                }
                gson = new m_2();
                // The type token carries List<VideoDetailsBucket> into m_2.d, whose result is cast
                // without a runtime check on the elements.
                obj_video_details = gson.d(sVideoDetails, new FentaDexService$onStartCommand$1$list$1().getType());
                Intrinsics.checkNotNullExpressionValue(obj_video_details, "fromJson(...)");
                fentaDexView.setDownloadedVideos((List<VideoDetailsBucket>) obj_video_details);
                // Uses the stored list's size together with the index set above, so it must run
                // after setDownloadedVideos.
                fentaDexView.updateButtonVisibility(fentaDexView.getDownloadedVideos().size(), fentaDexView.getCurrentIndex());
                break;
            case "whatsapp":
                if (intent == null || (sVideoDetails = intent.getStringExtra("whatsapplist")) == null) {
                    sVideoDetails = "";
                }
                gson = new m_2();
                // The same conversion, reading "whatsapplist" and producing a List<String>.
                obj_video_details = gson.d(sVideoDetails, new FentaDexService$onStartCommand$1$list$2().getType());
                Intrinsics.checkNotNullExpressionValue(obj_video_details, "fromJson(...)");
                fentaDexView.setWhatsappFiles((List<String>) obj_video_details);
                fentaDexView.updateButtonVisibility(fentaDexView.getWhatsappFiles().size(), fentaDexView.getCurrentIndex());
                break;
            default:
                // Any other type, including the "" default, reads no list extra and calls both
                // visibility setters with true.
                fentaDexView.setNextPrevVisibility(true);
                fentaDexView.setSkipVisibility(true);
        }

        return 2;  // START_NOT_STICKY
    }
}
