/*
 * Launches an AdsInitCoroutine body for the Robolectric application on the IO dispatcher through
 * the app's CoroutineBuilders.launch, then waits for the returned Job and checks that it finished
 * without being cancelled.
 */
package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import coroutines.CoroutineBuilders;

import free.video.downloader.statussaver.MyApp;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A first-commit coroutine body runs on kotlinx through the app's launch form, as MyApp.onCreate starts it. */
@RunWith(RobolectricTestRunner.class)
public class AdsInitCoroutineTest {

    @After
    public void stopKoin() {
        // Clears the global Koin context after each test, so the next test starts without it.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void adsInitBodyIsLaunchedAndCompletes() throws InterruptedException {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        Job job = CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null,
                new AdsInitCoroutine(app, null), 3);
        // Polls up to 100 times at 50 ms, giving the body about five seconds before the
        // assertions.
        for (int i = 0; i < 100 && !job.isCompleted(); i++) {
            Thread.sleep(50);
        }
        assertTrue(job.isCompleted());
        // In kotlinx, a Job whose body throws is also marked cancelled, so this check fails on an
        // error inside the body as well.
        assertFalse(job.isCancelled());
    }
}
