/*
 * Walks the caption, bio and hashtag screens as a user would, checking each list against the app's
 * bundled JSON assets, which the test parses itself with org.json for the expected names and
 * texts. Robolectric does not launch the activities a screen starts, so each step taps a row,
 * takes the intent from the shadow activity and builds the next screen from it by hand. The
 * helpers share one pattern: waitFor advances the main looper while real time passes for
 * background loaders, row forces a layout so view holders exist, and clickRow returns the intent a
 * tap produced. The global Koin context is stopped after every test so it does not carry over into
 * the next one.
 */
package free.video.downloader.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import free.video.downloader.statussaver.bio.activity.ActivityBio;
import free.video.downloader.statussaver.bio.activity.ActivityBioEditShare;
import free.video.downloader.statussaver.bio.activity.ActivityBioSubCategory;
import free.video.downloader.statussaver.captions.activity.ActivityCaptionShare;
import free.video.downloader.statussaver.captions.activity.ActivityCaptionSubCategory;
import free.video.downloader.statussaver.captions.activity.ActivityCaptions;
import free.video.downloader.statussaver.hashtag.activity.ActivityHashTag;
import free.video.downloader.statussaver.hashtag.activity.ActivityHashTagDetails;
import free.video.downloader.statussaver.hashtag.activity.ActivityHashTagSubCategory;
import free.video.downloader.statussaver.model.ModelCaption;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The caption, bio and hashtag screens as a user goes through them (captions from the home screen's shortcut): a category list read from the app's data, a tap
 * on the first category, its texts, and the last screen's copy or share.
 */
@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void captionCategoryToCopiedCaption() throws Exception {
        // Expected categories, read from the same asset the screen loads, so the test follows
        // whatever data ships.
        JSONArray data = new JSONArray(asset("main-cat.json"));
        // the home screen's Captions shortcut, tapped by finger; taps on the address field beside it open no caption screen
        free.video.downloader.statussaver.activity.MainActivity main = Robolectric.buildActivity(free.video.downloader.statussaver.activity.MainActivity.class).setup().get();
        // Three seconds of looper clock for the home screen's startup work before its fragment is
        // looked up.
        TestHost.idle(3);
        // Searched depth first through child managers, because HomeFragment may sit inside another
        // fragment.
        app.ui.actions.HomeFragment home = TestHost.find(main.getSupportFragmentManager(), app.ui.actions.HomeFragment.class);
        // Drains every intent the start itself queued; the empty loop stops at the first null, so
        // the next check only sees what the taps started.
        while (shadowOf(main).getNextStartedActivity() != null) { } // what the start itself opened
        TestHost.tap(home.binding.listView);
        TestHost.tap(home.binding.listView);
        // The queue was empty before the two taps, so null here proves neither tap started an
        // activity.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // Tapped through the window at the control's centre, the way a finger would reach it.
        TestHost.tap(home.binding.secondaryProgressIndicator);
        // The shortcut's label is the second child of the control's parent, which confirms this
        // control is the Captions one.
        assertEquals("Captions", ((TextView) ((ViewGroup) home.binding.secondaryProgressIndicator.getParent()).getChildAt(1)).getText().toString());
        // The intent the shortcut started is used to build the caption screen itself.
        ActivityCaptions captions = Robolectric.buildActivity(ActivityCaptions.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = captions.binding.recyclerView;
        // The adapter fills from a loader, so the count is polled until it equals the number of
        // categories in the asset.
        waitFor(() -> list.getAdapter().getItemCount() == data.length());
        List<String> names = new ArrayList<>();
        // The screen keeps its items in a static list, read here to compare names in order.
        for (Object item : ActivityCaptions.captionList) {
            names.add(((ModelCaption) item).getName());
        }
        // Compares exactly three names in order; together with the count check above, the asset
        // must hold exactly three categories.
        assertEquals(Arrays.asList(data.getJSONObject(0).getString("name"), data.getJSONObject(1).getString("name"),
                data.getJSONObject(2).getString("name")), names);

        // Row 0 is the first category, so the intent should carry position 0 and its name.
        Intent next = clickRow(captions, list, 0);
        assertEquals(ActivityCaptionSubCategory.class.getName(), next.getComponent().getClassName());
        // -1 is only the default, so a value of 0 shows the extra was really set.
        assertEquals(0, next.getIntExtra("position", -1));
        assertEquals(names.get(0), next.getStringExtra("title"));

        ActivityCaptionSubCategory sub = Robolectric.buildActivity(ActivityCaptionSubCategory.class, next).setup().get();
        // One second of looper clock for the sub category screen to bind its two lists.
        idle();
        RecyclerView captionList = (RecyclerView) sub.binding.captionList;
        // The text expected at the top: the first caption of the first sub category of the first
        // category.
        String first = data.getJSONObject(0).getJSONArray("newSubCategories").getJSONObject(0)
                .getJSONArray("listCaptions").getString(0);
        // One chip per sub category of the chosen category.
        assertEquals(data.getJSONObject(0).getJSONArray("newSubCategories").length(),
                ((RecyclerView) sub.binding.categoryList).getAdapter().getItemCount());
        // texts gathers every TextView in the row, so the caption can sit at any depth of the
        // row's layout.
        assertTrue(texts(row(captionList, 0)).contains(first));
        // the second sub category's chip: its captions show and the highlight moves to it
        RecyclerView chips = (RecyclerView) sub.binding.categoryList;
        // performClick returns true only when a click listener ran, which proves the chip reacts
        // to a tap.
        assertTrue(row(chips, 1).performClick());
        // The adapter's selected index moves to the tapped chip.
        assertEquals(1, ((adapters.SubCategoryAdapter) chips.getAdapter()).selected);
        // The caption list is read again from the binding after the chip tap; its top row now
        // comes from the second sub category.
        assertTrue(texts(row((RecyclerView) sub.binding.captionList, 0)).contains(data.getJSONObject(0)
                .getJSONArray("newSubCategories").getJSONObject(1).getJSONArray("listCaptions").getString(0)));
        // Back to the first chip so the caption list again starts with first, the text the share
        // checks below expect.
        assertTrue(row(chips, 0).performClick());

        next = clickRow(sub, captionList, 0);
        assertEquals(ActivityCaptionShare.class.getName(), next.getComponent().getClassName());
        // The caption text itself travels to the share screen as the SHARE_DATA extra.
        assertEquals(first, next.getStringExtra("SHARE_DATA"));

        ActivityCaptionShare share = Robolectric.buildActivity(ActivityCaptionShare.class, next).setup().get();
        ((View) share.binding.firstButton).performClick();
        // The share screen's first button put the caption on the system clipboard.
        assertEquals(first, clipboard());
    }

    @Test
    public void bioCategoryToSharedBio() throws Exception {
        // Bio categories; each has a name and an image carried on to the next screen.
        JSONArray categories = new JSONArray(asset("bios_catagery.json"));
        // Every bio text in one flat array, tied to its category by catagryId.
        JSONArray bios = new JSONArray(asset("bios_data.json"));
        ActivityBio bio = Robolectric.buildActivity(ActivityBio.class).setup().get();
        RecyclerView list = bio.binding.recyclerView;
        // The adapter is set only once loading ends, so null is checked before the count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == categories.length());
        String category = categories.getJSONObject(0).getString("catagryName");
        assertTrue(texts(row(list, 0)).contains(category));

        Intent next = clickRow(bio, list, 0);
        assertEquals(ActivityBioSubCategory.class.getName(), next.getComponent().getClassName());
        assertEquals(category, next.getStringExtra("TITLE"));
        assertEquals(categories.getJSONObject(0).getString("catagryImage"), next.getStringExtra("IMAGE"));
        // The category id travels as an int; -1 would mean the extra is absent.
        int id = next.getIntExtra("DATA_MODEL", -1);

        ActivityBioSubCategory sub = Robolectric.buildActivity(ActivityBioSubCategory.class, next).setup().get();
        RecyclerView texts = (RecyclerView) sub.binding.recyclerView;
        // The bios whose catagryId matches, in asset order, which is the order the screen is
        // expected to list them.
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < bios.length(); i++) {
            if (bios.getJSONObject(i).getInt("catagryId") == id) {
                expected.add(bios.getJSONObject(i).getString("data"));
            }
        }
        // Guards against an empty expectation, which would let the checks below pass without
        // showing anything.
        assertTrue(!expected.isEmpty());
        waitFor(() -> texts.getAdapter() != null && texts.getAdapter().getItemCount() == expected.size());
        assertTrue(texts(row(texts, 0)).contains(expected.get(0)));

        next = clickRow(sub, texts, 0);
        assertEquals(ActivityBioEditShare.class.getName(), next.getComponent().getClassName());
        assertEquals(expected.get(0), next.getStringExtra(ActivityBioEditShare.EXTRA_TEXT));

        ActivityBioEditShare edit = Robolectric.buildActivity(ActivityBioEditShare.class, next).setup().get();
        // The text is edited before sharing, so the shared text must come from the field, not from
        // the intent's extra.
        edit.bioText.setText(expected.get(0) + " ok");
        // Found by its visible label rather than by id.
        clickButton(edit, "Share");
        Intent chooser = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(expected.get(0) + " ok", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void hashtagCategoryToCopiedTags() throws Exception {
        // the first category (documents come in id order) and its set, of the shipped data (assets/firestore.json)
        String tags = "#fitness #workout #gym #health";
        // The hashtag categories come from the shipped data, so the first row is the Fitness
        // category.
        ActivityHashTag hashTag = Robolectric.buildActivity(ActivityHashTag.class).setup().get();
        RecyclerView list = hashTag.binding.recyclerView;
        // Any count above zero is enough here; the first row's text is checked next.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(texts(row(list, 0)).contains("Fitness"));

        Intent next = clickRow(hashTag, list, 0);
        assertEquals(ActivityHashTagSubCategory.class.getName(), next.getComponent().getClassName());
        // The id is lower case while the title keeps its capital, so both extras are checked
        // separately.
        assertEquals("fitness", next.getStringExtra("id"));
        assertEquals("Fitness", next.getStringExtra("title"));

        ActivityHashTagSubCategory sub = Robolectric.buildActivity(ActivityHashTagSubCategory.class, next).setup().get();
        RecyclerView sets = (RecyclerView) sub.binding.subCategoryList;
        // The Fitness category has exactly one set, Workout.
        waitFor(() -> sets.getAdapter() != null && sets.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(sets, 0)).contains("Workout"));

        next = clickRow(sub, sets, 0);
        assertEquals(ActivityHashTagDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("Workout", next.getStringExtra("tag_name"));
        assertEquals(tags, next.getStringExtra("tag_name_detail"));

        ActivityHashTagDetails details = Robolectric.buildActivity(ActivityHashTagDetails.class, next).setup().get();
        // One child per tag, four for the four tags in the expected string.
        assertEquals(4, ((ViewGroup) details.binding.tagsLayout).getChildCount());
        ((View) details.binding.fourthShareOption).performClick();
        // The fourth share option copies the whole tag string.
        assertEquals(tags, clipboard());
    }

    /**
     * Reads a bundled asset whole as UTF-8 text; try-with-resources closes the stream even when
     * reading fails.
     */
    private static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Runs one second of posted main thread work on the looper's clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the main thread and the background loaders run until the condition holds (at most 10 s). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of one looper second plus a 50 ms real sleep: 200 × 50 ms gives the
        // loaders about 10 s of real time, and the looper clock moves up to 200 s.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        // A last idle so work posted during the final sleep runs before the check.
        idle();
        assertTrue("the list did not fill", condition.getAsBoolean());
    }

    /** The row view at this position, after a layout pass. */
    private static View row(RecyclerView list, int position) {
        // A fixed 1080 × 1920 exact size lets the list lay out rows without a real window; without
        // measure and layout no view holder exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Null when the position has not been laid out, for example a row beyond what fits in 1920
        // pixels.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps the row as a user does and returns the activity that the screen starts. */
    private static Intent clickRow(Activity activity, RecyclerView list, int position) {
        // Asserts a click listener ran, then idles so the click's posted work can start the next
        // activity.
        assertTrue(row(list, position).performClick());
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case; the first
     * match is clicked and must handle the click.
     */
    private static void clickButton(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).performClick());
        idle();
    }

    /**
     * Depth first, a view's own text before its children's, so one row yields all its visible
     * strings.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip; String.valueOf turns a null text into the string
        // "null" rather than throwing.
        return String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }
}
