/*
 * Checks that the app's layouts inflate under its theme. It lists the layout XML files from the
 * source tree, resolved against the working directory, and maps each file name to its R.layout
 * field by reflection. Each layout is inflated into a throwaway FrameLayout without attaching, and
 * runtime failures are collected so one run reports every broken layout.
 */
package free.video.downloader.statussaver;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every layout of the app (src/main/res/layout) inflates with the app's theme, under the view types it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesWithTheAppTheme() throws ReflectiveOperationException, java.io.IOException {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            // The file's raw text is searched, so any layout containing android:name= is skipped,
            // even if the attribute sits on a non-fragment tag.
            if (new String(java.nio.file.Files.readAllBytes(new File("src/main/res/layout", file).toPath())).contains("android:name=")) {
                continue; // hosts fragments by name, so it inflates only inside its screen (StartTest, ScreensTest)
            }
            count++;
            try {
                // A layout with no matching R.layout field throws NoSuchFieldException, which is
                // not caught here and fails the test at once.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        // Guards against the directory being missing or nearly everything being skipped, which
        // would let an empty failure list pass.
        assertTrue(count > 100);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
