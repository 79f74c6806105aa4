/*
 * Drives the DP creator from the home screen's shortcut through the frame tabs, the editor, the
 * save and the share screen, building each started activity by hand from the intent the previous
 * screen started. Background work such as image loading and saving runs off the main thread, so
 * waitFor alternates real sleeps with idling the main looper until a view shows its result. A
 * picked photo is simulated by writing a blue PNG to the cache folder and delivering its file Uri
 * as the gallery result. Saved pictures are decoded and checked pixel by pixel, and the share
 * screens are checked through the intents they start and the bytes their content Uris return. One
 * test instead serves a green PNG from a local HTTP server to the picture screen.
 */
package free.video.downloader.statussaver.dpcreater;

import static free.video.downloader.statussaver.TestHost.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.SharedState;
import app.ads.StoriesStore;
import app.ui.actions.HomeFragment;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.TestHost;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.dp_download.activities.ActivityMediumQuality;
import free.video.downloader.statussaver.dpcreater.activity.ActivityDpEditor;
import free.video.downloader.statussaver.zenvolio.activity.ActivityDpShare;
import free.video.downloader.statussaver.zenvolio.activity.ActivityDpTabs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The DP creator as a user goes through it: the home screen's DP shortcut opens the frame tabs (the categories and
 * frames the app ships, read through the remote config), a frame opens the editor, the user picks a photo from the gallery, saves
 * the picture, and the share screen shares the saved file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DpCreatorTest {
    /**
     * Set only by the picture test; stopped after every test when set.
     */
    private HttpServer server;

    @After
    public void stop() {
        // Delay 0 stops the server at once.
        if (server != null) server.stop(0);
        // Clears the global Koin context so the next test's application can start its own.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void pickedPhotoInAFrameIsSavedAndShared() throws Exception {
        // The static thumbnail is cleared so the width check below only passes if this test's
        // photo set it.
        SharedState.thumbnail = null;
        // Marks the language and onboarding screens as seen, so the main screen opens straight on
        // its home screen.
        StoriesStore.prefs.edit().putBoolean("isLanguageScreenInstaDownload", false)
                .putBoolean("isOnBoardingScreenInstaDownload", false).commit();

        // the home screen's DP creator shortcut
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3);
        // Breadth first through nested fragments.
        HomeFragment home = find(main, HomeFragment.class);
        assertNotNull(home);
        // closeButton is the DP creator shortcut, as the label check next confirms.
        View shortcut = home.binding.closeButton;
        assertTrue(shortcut.isShown());
        // The label is the second child of the shortcut's parent.
        assertEquals("DP creator", ((TextView) ((ViewGroup) shortcut.getParent()).getChildAt(1)).getText().toString());
        shortcut.performClick();
        idle(2);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityDpTabs.class.getName(), next.getComponent().getClassName());

        // the category's tab lists its frames; tapping one opens the editor on it
        ActivityDpTabs tabs = Robolectric.buildActivity(ActivityDpTabs.class, next).setup().get();
        // A one-element array so the lambda can hand the found list out.
        RecyclerView[] frames = {null};
        // Waits until the first category page's frame list exists and has at least one row.
        waitFor(() -> (frames[0] = firstList(tabs.getWindow().getDecorView())) != null && frames[0].getChildCount() > 0);
        // the two shipped categories, titled by id
        assertEquals(2, ((TabLayout) tabs.binding.eighth).getTabCount());
        // Tab titles are the category ids; the second is friends.
        assertEquals("friends", String.valueOf(((TabLayout) tabs.binding.eighth).getTabAt(1).getText()));
        // The first frame of the first category, love.
        frames[0].getChildAt(0).performClick();
        idle(1);
        next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ActivityDpEditor.class.getName(), next.getComponent().getClassName());
        assertEquals("love", next.getStringExtra("dpId"));
        // the shipped frame (assets/remote_config_defaults.json): a red ring, clear inside
        assertEquals("file:///android_asset/dp/love_1.png", next.getStringExtra("link"));

        // the editor shows the frame and asks the gallery for a photo
        ActivityDpEditor editor = Robolectric.buildActivity(ActivityDpEditor.class, next).setup().get();
        // The frame has loaded into downloadButton once its drawable is a BitmapDrawable.
        waitFor(() -> editor.binding.downloadButton.getDrawable() instanceof BitmapDrawable);
        // actionButton is the photo picker button; it starts the gallery for a result.
        editor.binding.actionButton.performClick();
        // The request is kept so the result can be delivered against it.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        // Clears the queue so the next started activity read after saving is the share screen, not
        // this picker.
        shadowOf(editor).clearNextStartedActivities();
        // An 80 × 80 all-blue PNG in the cache folder stands for the gallery photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap blue = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        Files.write(photo.toPath(), png(blue));
        // Delivered as the gallery's answer: RESULT_OK with the file's Uri as data.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // muteButton shows the photo once it has loaded.
        waitFor(() -> editor.binding.muteButton.getDrawable() instanceof BitmapDrawable);
        // 80 is the picked bitmap's width, so the photo reaches the shared thumbnail unscaled.
        assertEquals(80, SharedState.thumbnail.getWidth());

        // save: the picture is written, then the share screen opens on it
        editor.binding.playButton.performClick();
        // Holds the share screen's intent once the save finishes.
        Intent[] shareScreen = {null};
        // Saving runs off the main thread, so the share screen's start is polled.
        waitFor(() -> (shareScreen[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertEquals(ActivityDpShare.class.getName(), shareScreen[0].getComponent().getClassName());
        // The share screen gets the saved file's path as its data Uri.
        File saved = new File(shareScreen[0].getData().getPath());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "AllVideoDownloaderExample/DPCreator");
        // Saved under Downloads, in the app's DPCreator folder.
        assertEquals(folder.getAbsolutePath(), saved.getParentFile().getAbsolutePath());
        assertTrue(saved.getName().endsWith(".png"));
        byte[] savedBytes = Files.readAllBytes(saved.toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(savedBytes, 0, savedBytes.length);
        assertNotNull(picture);
        // The picture has the size of headerRow, the view the save draws.
        assertEquals(editor.binding.headerRow.getWidth(), picture.getWidth());
        assertEquals(editor.binding.headerRow.getHeight(), picture.getHeight());
        // the photo inside the mask, the frame's ring around it
        View mask = editor.binding.thumbnailFrame;
        // Horizontal centre of the mask, in its parent's coordinates.
        int cx = mask.getLeft() + mask.getWidth() / 2;
        // The mask's centre shows the blue photo, and two pixels below its top edge the red ring
        // of the frame.
        assertEquals(Color.BLUE, picture.getPixel(cx, mask.getTop() + mask.getHeight() / 2));
        assertEquals(Color.RED, picture.getPixel(cx, mask.getTop() + 2));

        // the share screen hands the saved file to the chooser
        ActivityDpShare share = Robolectric.buildActivity(ActivityDpShare.class, shareScreen[0]).setup().get();
        // One looper second for the share screen to read its intent.
        idle(1);
        // The screen holds the saved file's absolute path.
        assertEquals(saved.getAbsolutePath(), share.filePath);
        ((View) share.binding.fifth).performClick();
        // The share button starts a chooser.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertNotNull("the share button opened nothing", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is handed out through a content Uri, not a file Uri.
        assertEquals("content", stream.getScheme());
        // (not closed: closing a descriptor needs an --add-opens that the build does not give)
        InputStream in = share.getContentResolver().openInputStream(stream);
        // The bytes read through the content Uri equal the saved file's bytes.
        assertArrayEquals(savedBytes, in.readAllBytes());
    }

    /** The DP download's picture screen shows the profile picture at the address it is given (a local server here). */
    @Test
    public void mediumQualityScreenShowsThePicture() throws Exception {
        // A 40 × 40 all-green PNG is what the server sends.
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        byte[] picture = png(green);
        // Port 0 lets the system pick a free port, read back below to build the address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pic.png", exchange -> {
            // The body length is known up front, so it is sent as the content length.
            exchange.sendResponseHeaders(200, picture.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(picture); }
        });
        server.start();
        // The screen reads profile_pic_url from this JSON extra; it points at the local server.
        String user = "{\"username\":\"user\",\"full_name\":\"User\",\"profile_pic_url\":\"http://127.0.0.1:"
                + server.getAddress().getPort() + "/pic.png\"}";
        // a device creates the manifest's providers (Picasso's among them) before the app; Robolectric on first use
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("free.video.downloader.statussaver.com.squareup.picasso").close();
        // The user JSON is passed as the user extra.
        ActivityMediumQuality screen = Robolectric.buildActivity(ActivityMediumQuality.class,
                new Intent().putExtra("user", user)).setup().get();
        // The view that shows the picture.
        ImageView photo = screen.findViewById(R.id.photo_view);
        // The download and decode run in the background, so the drawable is polled.
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
        // Pixel (20, 20) is the centre of the 40 × 40 picture, so green means the served image
        // itself is shown.
        assertEquals(Color.GREEN, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(20, 20));
        // The loading spinner is hidden once the picture is in.
        assertEquals(View.GONE, screen.findViewById(R.id.spin_kit).getVisibility());
    }

    /** The editor's "Frames" list shows the category's frames whole; the second one tapped becomes the editor's frame. */
    @Test
    public void anotherFrameIsChosenFromTheEditorsFrames() throws Exception {
        // Editor on the love category's first frame.
        ActivityDpEditor editor = openEditorFromHome();
        // actionRowOne opens the Frames list.
        editor.binding.actionRowOne.performClick();
        RecyclerView frames = editor.binding.thumbnailList;
        // Waits until both frames are listed and the second one's image has loaded.
        waitFor(() -> frames.getChildCount() == 2
                && ((ImageView) frames.getChildAt(1).findViewById(R.id.missing_id4_2)).getDrawable() instanceof BitmapDrawable);
        View second = frames.getChildAt(1).findViewById(R.id.missing_id4_2);
        // Shown whole: it has a height and its row ends inside the list.
        assertTrue("the frame is cut off", second.getHeight() > 0 && frames.getChildAt(1).getBottom() <= frames.getHeight());
        second.performClick();
        // the shipped second frame: a magenta ring
        waitFor(() -> {
            // Still loading while the frame view has no bitmap.
            if (!(editor.binding.downloadButton.getDrawable() instanceof BitmapDrawable)) return false;
            Bitmap frame = ((BitmapDrawable) editor.binding.downloadButton.getDrawable()).getBitmap();
            // Sampled at the top centre, a sixteenth of the height down, where the ring lies.
            return frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 16) == Color.MAGENTA;
        });
    }

    /** "Rotate" opens the panel with "Filters", whose list names each filter; "Mono" turns the photo grey. */
    @Test
    public void aFilterChosenByNameChangesThePhoto() throws Exception {
        // A photo is needed so the filter has something to change.
        ActivityDpEditor editor = openEditorFromHome();
        pickPhoto(editor);
        // actionRowFour is the Rotate button; it opens the panel that holds Filters.
        editor.binding.actionRowFour.performClick();
        // actionRowThree opens the filters list.
        editor.binding.actionRowThree.performClick();
        idle(1);
        RecyclerView filters = editor.binding.relatedList;
        View mono = null;
        // Scans only the rows laid out on screen, so Mono must be in view.
        for (int i = 0; i < filters.getChildCount(); i++) {
            TextView name = filters.getChildAt(i).findViewById(R.id.missing_id5_3);
            if ("Mono".contentEquals(name.getText())) mono = filters.getChildAt(i);
        }
        assertNotNull("no filter named Mono in sight", mono);
        // The Mono row must end inside the list.
        assertTrue("the filter's name is cut off", mono.getBottom() <= filters.getHeight());
        mono.performClick();
        idle(1);
        // A pixel of the filtered photo as the editor now shows it.
        int pixel = ((BitmapDrawable) editor.binding.muteButton.getDrawable()).getBitmap().getPixel(40, 40);
        // Grey means equal red, green and blue.
        assertEquals(Color.red(pixel), Color.blue(pixel));
        assertEquals(Color.green(pixel), Color.blue(pixel));
    }

    /** "Colour" by finger, a hue moved and OK: the saved picture has that colour behind the photo and frame. */
    @Test
    public void chosenColourBacksTheSavedPicture() throws Exception {
        ActivityDpEditor editor = openEditorFromHome();
        pickPhoto(editor);
        // By finger, through the window, so the tap must land on the button.
        TestHost.tap(editor.binding.actionRowTwo);
        // The colour picker is the latest dialog shown.
        android.app.AlertDialog picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The first SeekBar in the dialog is the hue bar.
        android.widget.SeekBar hue = TestHost.firstOf(picker.getWindow().getDecorView(), android.widget.SeekBar.class);
        // Moves the hue before confirming.
        hue.setProgress(333);
        TestHost.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The editor's accent colour, read after OK.
        int colour = editor.accentColor;
        // Saving with the colour set.
        editor.binding.playButton.performClick();
        Intent[] shareScreen = {null};
        waitFor(() -> (shareScreen[0] = shadowOf(editor).getNextStartedActivity()) != null);
        byte[] saved = Files.readAllBytes(new File(shareScreen[0].getData().getPath()).toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        int backed = 0;
        // Counts pixels exactly equal to the colour; one is enough, as the photo and frame cover
        // most of the picture.
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) if (picture.getPixel(x, y) == colour) backed++;
        }
        assertTrue("the chosen colour is nowhere in the picture", backed > 0);
    }

    /** The share screen names its options; "Instagram" (installed) hands the saved picture to Instagram. */
    @Test
    public void savedPictureIsSharedToInstagram() throws Exception {
        // A photo first, so the save has something to write.
        ActivityDpEditor editor = openEditorFromHome();
        pickPhoto(editor);
        editor.binding.playButton.performClick();
        Intent[] shareScreen = {null};
        waitFor(() -> (shareScreen[0] = shadowOf(editor).getNextStartedActivity()) != null);
        // A launcher entry for the Instagram package, so the package manager reports it installed.
        ResolveInfo instagram = new ResolveInfo();
        instagram.activityInfo = new ActivityInfo();
        instagram.activityInfo.packageName = "com.instagram.android";
        instagram.activityInfo.name = "com.instagram.android.Main";
        // Registered for the launcher query aimed at that package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.instagram.android"), instagram);
        ActivityDpShare share = Robolectric.buildActivity(ActivityDpShare.class, shareScreen[0]).setup().get();
        // One looper second for the share screen to build its options.
        idle(1);
        ArrayList<View> labels = new ArrayList<>();
        share.getWindow().getDecorView().findViewsWithText(labels, "Instagram", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view shows the Instagram label.
        assertEquals(1, labels.size());
        ((View) labels.get(0).getParent()).performClick();
        Intent send = shadowOf(share).getNextStartedActivity();
        assertNotNull("the Instagram option opened nothing", send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The send intent is aimed at the Instagram package.
        assertEquals("com.instagram.android", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream behind the shared Uri holds the saved picture's bytes.
        assertArrayEquals(Files.readAllBytes(new File(shareScreen[0].getData().getPath()).toPath()),
                share.getContentResolver().openInputStream(stream).readAllBytes());
    }

    /** The home screen's DP shortcut, the first category's first frame (shown whole in its page): the editor on it. */
    private static ActivityDpEditor openEditorFromHome() throws Exception {
        // Marks the language and onboarding screens as seen, as the first test does.
        StoriesStore.prefs.edit().putBoolean("isLanguageScreenInstaDownload", false)
                .putBoolean("isOnBoardingScreenInstaDownload", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3);
        // closeButton is the DP creator shortcut.
        find(main, HomeFragment.class).binding.closeButton.performClick();
        idle(2);
        ActivityDpTabs tabs = Robolectric.buildActivity(ActivityDpTabs.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView[] frames = {null};
        // Waits until the first category's frame list has a row.
        waitFor(() -> (frames[0] = firstList(tabs.getWindow().getDecorView())) != null && frames[0].getChildCount() > 0);
        // The first frame must be shown whole before it is tapped.
        assertTrue("the frame is cut off", frames[0].getChildAt(0).getBottom() <= frames[0].getHeight());
        frames[0].getChildAt(0).performClick();
        idle(1);
        ActivityDpEditor editor = Robolectric.buildActivity(ActivityDpEditor.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        // Returns only after the frame has loaded into the editor.
        waitFor(() -> editor.binding.downloadButton.getDrawable() instanceof BitmapDrawable);
        return editor;
    }

    /** "Choose photo": the gallery gives a blue picture. */
    private static void pickPhoto(ActivityDpEditor editor) throws Exception {
        // Same steps as the first test: a blue 80 × 80 PNG from the cache folder answers the
        // gallery request.
        editor.binding.actionButton.performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // Cleared so the save's share screen is the next started activity.
        shadowOf(editor).clearNextStartedActivities();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap blue = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        Files.write(photo.toPath(), png(blue));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Returns once the photo has loaded into muteButton.
        waitFor(() -> editor.binding.muteButton.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * PNG is lossless, so the decoded pixels match the bitmap exactly; the quality value does not
     * change them.
     */
    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Background work (coroutines, Glide, the save executor) needs real time; the main looper is idled between. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks once before sleeping, then up to 100 rounds of a 100 ms real sleep and one looper
        // second: about 10 s of real time.
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 100 && !ok; i++) {
            Thread.sleep(100);
            idle(1);
            ok = done.getAsBoolean();
        }
        // Fails the test if the condition never held.
        assertTrue("timed out", ok);
    }

    /**
     * Breadth first over every fragment manager below the activity's.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Starts from the activity's top-level fragments.
        java.util.ArrayDeque<Fragment> queue = new java.util.ArrayDeque<>(activity.getSupportFragmentManager().getFragments());
        while (!queue.isEmpty()) {
            Fragment fragment = queue.poll();
            if (type.isInstance(fragment)) return type.cast(fragment);
            // Only added fragments are opened up, as their child managers are then attached to a
            // host.
            if (fragment.isAdded()) queue.addAll(fragment.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The frame list of the first category page (a RecyclerView inside the tabs' pager). */
    private static RecyclerView firstList(View view) {
        // ViewPager2 holds its pages in its own RecyclerView; a list whose parent is ViewPager2's
        // is skipped so the page's frame list is found instead.
        if (view instanceof RecyclerView && view.getParent() instanceof ViewGroup
                && !(view.getParent().getClass().getName().contains("ViewPager2"))) {
            return (RecyclerView) view;
        }
        // Otherwise searches children depth first, the first match winning.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
