/*
 * Checks that every activity the manifest declares can start. It reads the declared activities
 * from the package manager and starts each one with the same intent, which carries the union of
 * extras the app's own callers supply. After each start, three seconds of main-looper time run its
 * delayed tasks, and any throwable is recorded. All failures are collected so one run reports
 * every broken screen.
 */
package free.video.downloader.statussaver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every screen of the manifest opens, with the extras that the screens starting it give (player, hashtag, pager). */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void everyScreenOpens() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] screens = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        ArrayList<String> paths = new ArrayList<>();
        paths.add("/sdcard/Download/a.jpg");
        List<String> failed = new ArrayList<>();
        for (ActivityInfo screen : screens) {
            // The one intent carries every extra any caller sets, such as the player's url,
            // position and list, and the pager's arraylist and pos.
            Intent intent = new Intent().setClassName(app, screen.name)
                    // DownloadService and the status list open the player
                    .putExtra("url", "/sdcard/Download/a.mp4").putExtra("position", 0)
                    .putExtra("list", "[{\"videoPath\":\"/sdcard/Download/a.mp4\",\"videoName\":\"a.mp4\"}]")
                    // DownloadsItemListener opens the picture pager, AdRunnable a hashtag's details
                    .putStringArrayListExtra("arraylist", paths).putExtra("pos", 0)
                    .putExtra("tag_name", "Love").putExtra("tag_name_detail", "#love #life")
                    .putExtra("user", "{\"username\":\"user\",\"full_name\":\"User\"}");
            try {
                // asSubclass throws ClassCastException for a non-activity entry, and Class.forName
                // throws for a missing class; both are caught and recorded like any other failure.
                Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class), intent).setup();
                // Running three seconds of the main looper lets tasks posted during setup execute,
                // so a crash they cause is recorded against this screen.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            } catch (Throwable e) {
                failed.add(screen.name + ": " + e);
            }
        }
        // Ensures the manifest was actually read, so an empty activity list cannot pass.
        assertTrue(screens.length > 30);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
