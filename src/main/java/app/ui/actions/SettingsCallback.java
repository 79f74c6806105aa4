/*
 * One Function1 callback type serves several SettingsFragment actions, with $action choosing the
 * branch. Action 0 takes the selected language string. Every other action takes a Boolean and does
 * nothing on false. Actions 1 and 2 ask for storage permission and chain a new SettingsCallback
 * with action 4 or 5, which opens the download-location screen or the media screen. Action 3
 * deletes the cache directory and then launches CacheSizeCalculator.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;

import app.ads.AppUtils;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import free.video.downloader.statussaver.activity.ChangeDownloadLocationActivity;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.activity.MediaActivity;

import java.io.File;

public final class SettingsCallback implements Function1 {
    public final int $action;
    public final Activity $activity;
    public final SettingsFragment $this_callback;

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        SettingsFragment fragment = this.$this_callback;
        Activity activity = this.$activity;
        switch(this.$action) {
            case 0: {
                String selectedLang = (String)value;
                Intrinsics.checkNotNullParameter(selectedLang, "lang");
                // Nothing happens when the choice equals the stored selectedLanguage, which reads
                // as an empty string if never set. Picking the current language therefore causes
                // no restart.
                if (!Intrinsics.areEqual(fragment.getViewModel().prefs.getString("selectedLanguage", ""), selectedLang)) {
                    fragment.getViewModel().setString("selectedLanguage", selectedLang);
                    // The activity is finished, appRestart is set, and a new MainActivity is
                    // started, so the app comes back through a fresh MainActivity with appRestart
                    // true.
                    activity.finish();
                    fragment.getViewModel().setBoolean("appRestart", true);
                    fragment.startActivity(new Intent(activity, MainActivity.class));
                }

                return unit;
            }
            case 1:
                // The Boolean cast throws if value is null or not a Boolean.
                if ((Boolean)value) {
                    AppUtils.requestStoragePermission(activity, new SettingsCallback(fragment, activity, 4));
                }

                return unit;
            case 2:
                if ((Boolean)value) {
                    AppUtils.requestStoragePermission(activity, new SettingsCallback(fragment, activity, 5));
                }

                return unit;
            case 3:
                if ((Boolean)value) {
                    Intrinsics.checkNotNullParameter(activity, "context");
                    File cacheDir = activity.getCacheDir();
                    Intrinsics.checkNotNull(cacheDir);
                    // Deletion runs on the calling thread. Only the recount by CacheSizeCalculator
                    // moves to a new IO scope.
                    AppUtils.deleteRecursively(cacheDir);
                    CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                    CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null, new CacheSizeCalculator(activity, fragment, (Continuation)null), 3);
                }

                return unit;
            case 4:
                if ((Boolean)value) {
                    fragment.startActivity(new Intent(activity, ChangeDownloadLocationActivity.class));
                }

                return unit;
            // Action 5 lands here, as does any number not handled above.
            default:
                if ((Boolean)value) {
                    fragment.startActivity(new Intent(activity, MediaActivity.class));
                }

                return unit;
        }
    }

    public SettingsCallback(SettingsFragment fragment, Activity activity, int action) {
        this.$action = action;
        this.$this_callback = fragment;
        this.$activity = activity;
    }

    /**
     * Sets the same three fields as the first constructor; only the order of the Activity and
     * fragment arguments differs.
     */
    public SettingsCallback(Activity activity, SettingsFragment fragment, int action) {
        this.$action = action;
        this.$activity = activity;
        this.$this_callback = fragment;
    }
}
