package free.video.downloader.statussaver.fragment;

import static free.video.downloader.statussaver.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.TestHost;
import free.video.downloader.statussaver.activity.MainActivity;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rating sheet and what its buttons lead to (a class of its own: the app's preference singleton counts the finished downloads). */
@RunWith(RobolectricTestRunner.class)
public class RatingSheetTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * A download finishing while "In progress" is shown brings the rating sheet: two stars lead to the feedback
     * page, whose report (a cause ticked, words typed) reaches a local stand-in server (setting reportBaseUrl);
     * five stars on the next one open the app's store page.
     */
    @Test
    public void ratingSheetLeadsToFeedbackOrTheStorePage() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String[] report = new String[1];
        server.createContext("/api/report", exchange -> {
            report[0] = new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) { out.write("{}".getBytes()); }
        });
        server.start();
        app.ads.StoriesStore.prefs.edit().putString("reportBaseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.online();
        ((TabLayout) DownloadsListTest.openDownloads(main).binding.optionViewE).getTabAt(1).select(); // "In progress"
        DownloadsListTest.completed(1, "one.mp4");
        DownloadsListTest.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("rate_us_fragment") != null, 10);
        app.batch.ui.ProgressSheet sheet = (app.batch.ui.ProgressSheet) main.getSupportFragmentManager().findFragmentByTag("rate_us_fragment");
        ((View) sheet.binding.speedSetting).performClick(); // the second star
        View reply = (View) sheet.binding.layoutChoice;
        assertEquals(main.getString(R.string.sorry_to_hear), ((android.widget.TextView) reply).getText().toString());
        assertTrue(laidOut(reply));
        ((View) sheet.binding.downloadSetting).performClick(); // "Feedback"
        idle(2);
        app.ui.actions.UrlInputFragment feedback = (app.ui.actions.UrlInputFragment) main.getSupportFragmentManager().findFragmentByTag("loadFeedback");
        feedback.binding.firstCheckBox.setChecked(true);
        feedback.binding.inputField.setText("Downloads stop halfway");
        assertTrue(laidOut(feedback.binding.inputField));
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik"); // Retrofit then answers on the main thread, as on a device
        feedback.binding.secondaryView.performClick(); // "Send"
        System.setProperty("java.vm.name", vm);
        DownloadsListTest.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("loadFeedback") == null, 10);
        String sent = java.net.URLDecoder.decode(report[0], "UTF-8");
        assertTrue(sent, sent.contains("causes=[true,false") && sent.contains("other=Downloads stop halfway"));

        DownloadsListTest.completed(2, "two.mp4");
        DownloadsListTest.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("rate_us_fragment") != null, 10);
        sheet = (app.batch.ui.ProgressSheet) main.getSupportFragmentManager().findFragmentByTag("rate_us_fragment");
        ((View) sheet.binding.themeChoice).performClick(); // the fifth star
        while (shadowOf(main).getNextStartedActivity() != null) { } // what the screens opened before
        ((View) sheet.binding.downloadSetting).performClick(); // "Rate us"
        idle(1);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
    }

    /** Whether view has a height once its window is laid out. */
    private static boolean laidOut(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.getHeight() > 0 && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }
}
