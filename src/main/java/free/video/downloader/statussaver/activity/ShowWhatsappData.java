/*
 * Shows a swipeable pager of status media, such as images, videos, downloads, history or batch
 * items, with a details panel and save, batch and action buttons for the current page. onCreate
 * reads the "type" and "position" extras and picks the item list from SharedState by type. It then
 * points both videoPaths and mediaPaths at that list and calls setupViewPager, which builds the
 * adapter and calls updateDetailsForPosition for the first page. onResume rebuilds the "download"
 * list or re-checks save state, and deleteMediaAtCurrentPosition drops the current page when its
 * file no longer exists. The per-type branches all key on the mediaType string, so a new type
 * needs matching cases in onCreate, onResume and updateDetailsForPosition.
 */
package free.video.downloader.statussaver.activity;

import kotlin.LazyThreadSafetyMode;
import app.core.LazyImpl;

import androidx.core.view.ViewCompat;

import app.db.query.PreferencesInitializer;

import androidx.core.content.ContextCompat;

import kotlin.LazyKt;

import app.download.ui.StoryPagerAdapter;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import app.binding.ActivityShowWhatsappDataBinding;

import free.video.downloader.statussaver.model.BatchDetailsBucket;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import app.callbacks.MultiCallback;
import app.callbacks.MultiTargetCallback;
import app.callbacks.ShowDataPageChangeListener;
import app.callbacks.StatusActionClickListener;

import app.shared.OwnerRef;

import app.ads.SharedState;
import app.ads.StoriesStore;

import kotlin.io.CloseableKt;

import androidx.viewbinding.ViewBindings;
import v2.l_2;

import app.dispatch2.HomeViewModel;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * A full-screen viewer Activity; every per-page decision reads the current ViewPager item and the
 * mediaType string set once in onCreate.
 */
public final class ShowWhatsappData extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /** DEFAULT_VALUE under the name the status callbacks read. */
    public static final int DEFAULT_POSITION = DEFAULT_VALUE;

    /**
     * Assigned only after every required child view is found in onCreate, so it is null before
     * then; each method null-checks it rather than assuming it.
     */
    public ActivityShowWhatsappDataBinding binding;
    /**
     * Time of the last accepted tap, on the SystemClock.elapsedRealtime clock, used by
     * storeMediaList to debounce. Its starting value of 0 lets the first tap pass once the device
     * has been up longer than clickDebounceMs.
     */
    public long lastClickTime;
    /**
     * Loaded in onCreate from the bottom_up animation resource; nothing else in this class reads
     * it.
     */
    public Animation slideAnimation;
    /**
     * Page to open first, taken from the "position" extra with 0 as the default. onCreate uses it
     * both for the pager and for the initial batch-button check.
     */
    public int startPosition;
    /**
     * Replaced on every setupViewPager call; deleteMediaAtCurrentPosition notifies whichever
     * adapter is current, so it must not run before setupViewPager.
     */
    public StoryPagerAdapter showAdapter;
    public l_2 rtlHelper;
    /**
     * After onCreate this and mediaPaths refer to the same list object, so clearing or adding here
     * in onResume also changes mediaPaths.
     */
    public List videoPaths = new ArrayList();
    /**
     * Paths the pager pages through, one per item, indexed by ViewPager position. For "image",
     * "video" and the default type it is the SharedState list itself, not a copy.
     */
    public List mediaPaths = new ArrayList();
    /**
     * Holds the "type" extra, or "" when the extra is absent. An unrecognized value, "" or "all"
     * takes the default branches, which load SharedState.downloadedStatuses.
     */
    public String mediaType = "";
    /**
     * Minimum gap in milliseconds between two accepted taps in storeMediaList.
     */
    public final int clickDebounceMs = 800;
    /**
     * Built with LazyThreadSafetyMode.NONE, so the value is created on first getValue without any
     * locking; read it only through getBatchTabViewModel on one thread.
     */
    public final Object batchTabViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerRef(this, 13));
    public final LazyImpl downloadGridUseCase$delegate = new LazyImpl(new PreferencesInitializer(this, 7));
    /**
     * Registered in a field initializer so registration happens during construction, before the
     * Activity reaches STARTED, as the Activity Result API requires.
     */
    public final ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new MultiCallback(this, 2));
    /**
     * Kept as a single field so setupViewPager can remove it before re-adding it; a new instance
     * on each call would stack duplicate listeners.
     */
    public final ShowDataPageChangeListener pageChangeListener = new ShowDataPageChangeListener(this, 1);

    /**
     * Opens another instance of this Activity in "batch" mode at page 0 and passes z4 as the
     * "batchThread" extra. The time is stamped only after startActivity, so a tap inside 800 ms of
     * an accepted one does nothing.
     */
    public static final void storeMediaList(ShowWhatsappData showWhatsappData, boolean z4) {
        // Ignore repeated taps that arrive within the debounce interval
        if (SystemClock.elapsedRealtime() - showWhatsappData.lastClickTime >= showWhatsappData.clickDebounceMs) {
            Intent intent = new Intent(showWhatsappData, ShowWhatsappData.class);
            intent.putExtra("position", 0);
            intent.putExtra("type", "batch");
            intent.putExtra("batchThread", z4);
            // Starts a new instance of this same Activity rather than reusing the current one, so
            // the current pager stays on the back stack.
            showWhatsappData.startActivity(intent);
            showWhatsappData.lastClickTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Despite the name, nothing is deleted on disk. The current page is removed from mediaPaths
     * only when the file at its path no longer exists. For example, with paths [a, b, c] on page 1
     * and b gone, the list becomes [a, c], and for "download" or "private" the matching
     * SharedState list loses index 1 too.
     */
    public final void deleteMediaAtCurrentPosition() {
        ActivityShowWhatsappDataBinding binding = this.binding;
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                int currentItem = viewPager.getCurrentItem();
                // The bound check guards against a pager position left over from a list that has
                // since shrunk.
                if (!this.mediaPaths.isEmpty() && currentItem < this.mediaPaths.size()) {
                    String str = (String) this.mediaPaths.get(currentItem);
                    // A path that still exists leaves the list untouched, so calling this on every
                    // resume is a no-op unless a file disappeared meanwhile.
                    if (!new File(str).exists()) {
                        this.mediaPaths.remove(currentItem);
                        // The list behind the details goes down by the same page. It may be the
                        // completed list's own list or an unmodifiable one, so a trimmed copy
                        // replaces it.
                        if (Objects.equals(this.mediaType, "download") && currentItem < SharedState.shareList.size()) {
                            ArrayList trimmed = new ArrayList(SharedState.shareList);
                            trimmed.remove(currentItem);
                            SharedState.shareList = trimmed;
                        } else if (Objects.equals(this.mediaType, "private") && currentItem < SharedState.historyList.size()) {
                            ArrayList trimmed = new ArrayList(SharedState.historyList);
                            trimmed.remove(currentItem);
                            SharedState.historyList = trimmed;
                        }
                        // Notifies the adapter built by setupViewPager. Because mediaPaths may be
                        // the adapter's own list, the removal must come before this call.
                        this.showAdapter.notifyDataSetChanged();
                        // With no pages left there is nothing to show, so the Activity backs out
                        // instead of showing an empty pager.
                        if (this.mediaPaths.isEmpty()) {
                            onBackPressed();
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the batch button for item i4 only when its batch flag is TRUE and its batch count is
     * above 1. A null count counts as 0, and an out-of-range index hides the button. For example,
     * batch TRUE with count 3 shows "Batch (3)", while count 1 hides it.
     */
    public final void updateBatchButton(int i4, List list) {
        if (i4 >= 0 && i4 < list.size()) {
            VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) list.get(i4);
            boolean z4 = false;
            // Objects.equals against Boolean.TRUE treats a null flag as not a batch without
            // unboxing it.
            if (Objects.equals(videoDetailsBucket.getBatch(), Boolean.TRUE)) {
                Integer batchCount = videoDetailsBucket.getBatchCount();
                if ((batchCount != null ? batchCount.intValue() : 0) > 1) {
                    z4 = true;
                }
            }
            if (z4) {
                ActivityShowWhatsappDataBinding binding = this.binding;
                if (binding != null) {
                    MaterialButton materialButton = binding.batchButton;
                    if (materialButton != null) {
                        materialButton.setVisibility(View.VISIBLE);
                        // The label repeats the raw count, already known to be above 1 here.
                        materialButton.setText("Batch (" + videoDetailsBucket.getBatchCount() + ")");
                        return;
                    }
                    return;
                }
                return;
            }
            // Reached when the item is not a multi-item batch; the button is hidden rather than
            // left as the previous page set it.
            ActivityShowWhatsappDataBinding binding2 = this.binding;
            if (binding2 != null) {
                MaterialButton materialButton2 = binding2.batchButton;
                if (materialButton2 != null) {
                    materialButton2.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            return;
        }
        // Index outside the list, including any negative index or an empty list, also hides the
        // button.
        ActivityShowWhatsappDataBinding binding3 = this.binding;
        if (binding3 != null) {
            MaterialButton materialButton3 = binding3.batchButton;
            if (materialButton3 != null) {
                materialButton3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the details panel for one item: its name, a size in decimal units and a visible panel
     * with the details action icon hidden. Both the "private" and "download" pages use it.
     */
    public final void showVideoDetails(VideoDetailsBucket videoDetailsBucket) {
        ActivityShowWhatsappDataBinding binding = this.binding;
        if (binding != null) {
            binding.videoNameText.setText(videoDetailsBucket.getVideoName());
        }
        ActivityShowWhatsappDataBinding binding2 = this.binding;
        if (binding2 != null) {
            TextView sizeView = binding2.videoSizeText;
            StringBuilder builder = new StringBuilder("Size: ");
            // The absolute value keeps a negative stored size from printing with a minus sign.
            long size = Math.abs(videoDetailsBucket.getVideoSize());
            double sizeValue = size;
            // "#.##" keeps at most two decimals and drops trailing zeros, so 1,500,000 bytes
            // prints as "1.5 MB" and 1,536,000 as "1.54 MB".
            NumberFormat format = new DecimalFormat("#.##");
            // Steps are powers of 1000, not 1024: under 1000 prints bytes as an integer, then KB,
            // MB and GB; anything from 1e9 up stays in GB, so 5e12 prints "5000 GB".
            sizeView.setText(builder.append(size < 1000L ? size + " B"
                    : size < 1000000L ? format.format(sizeValue / 1000.0) + " KB"
                    : size < 1000000000L ? format.format(sizeValue / 1E06) + " MB" : format.format(sizeValue / 1E09) + " GB")
                    .toString());
        }
        ActivityShowWhatsappDataBinding binding3 = this.binding;
        if (binding3 != null) {
            // Hidden on these pages; the batch branch of updateDetailsForPosition is what can show
            // this icon.
            binding3.detailsActionIcon.setVisibility(View.GONE);
        }
        ActivityShowWhatsappDataBinding binding4 = this.binding;
        if (binding4 != null) {
            binding4.detailsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles between the save and saved layouts depending on whether the current page's file
     * already has a copy in the app's save folder. Empty mediaPaths leaves both layouts as they
     * are.
     */
    public final void updateStatusVisibility() {
        if (!this.mediaPaths.isEmpty()) {
            List paths = this.mediaPaths;
            ActivityShowWhatsappDataBinding binding = this.binding;
            // Falls back to page 0 before binding exists; the list is non-empty here, so index 0
            // is always valid in that case.
            String path = (String) paths.get(binding != null ? binding.viewPager.getCurrentItem() : 0);
            // Keeps the text after the last '/', or the whole path when there is no '/';
            // "x/y/abc.mp4" gives "abc.mp4".
            String fileName = StringsKt.substringAfterLast(path, '/', path);
            boolean exists;
            // Before API 30 the path is treated as a plain file name under the external storage
            // root; from API 30 on it is parsed as a content Uri whose display name is looked up.
            if (Build.VERSION.SDK_INT < 30) {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                // Compares by the file name only, so a saved copy with the same name counts as
                // saved regardless of which status it came from.
                exists = new File(externalStorageDirectory, "Story Downloader/status/".concat(fileName)).exists();
            } else {
                Uri uri = Uri.parse(path);
                exists = false;
                try {
                    // Only the display-name column is requested; a null cursor or a cursor with no
                    // first row leaves exists false.
                    Cursor cursor = getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                                File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                File file = new File(downloads, "Story Downloader");
                                // These mkdirs calls create the Downloads "Story
                                // Downloader/Status" folders as a side effect of merely checking,
                                // even when nothing is saved.
                                file.mkdirs();
                                File file2 = new File(file, "Status");
                                file2.mkdirs();
                                exists = new File(file2, displayName).exists();
                            }
                        } catch (Throwable error) {
                            // On any failure inside the read, the cursor is closed with the error
                            // attached and the error is rethrown; the normal path closes it just
                            // below.
                            CloseableKt.closeFinally(cursor, error);
                            throw error;
                        }
                        cursor.close();
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                    exists = false;
                }
            }
            // A saved copy shows the "saved" state instead of the save action
            if (exists) {
                ActivityShowWhatsappDataBinding binding2 = this.binding;
                if (binding2 != null) {
                    binding2.saveLayout.setVisibility(View.GONE);
                }
                ActivityShowWhatsappDataBinding binding3 = this.binding;
                if (binding3 != null) {
                    binding3.savedLayout.setVisibility(View.VISIBLE);
                }
            } else {
                ActivityShowWhatsappDataBinding binding2 = this.binding;
                if (binding2 != null) {
                    binding2.saveLayout.setVisibility(View.VISIBLE);
                }
                ActivityShowWhatsappDataBinding binding3 = this.binding;
                if (binding3 != null) {
                    binding3.savedLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds a fresh adapter over mediaPaths, so mediaPaths must be assigned before this is
     * called. Each call also registers pageChangeListener on the pager, replacing any earlier registration.
     */
    public final void setupViewPager(int i4) {
        // A new transformer object is attached on every call, so re-running setup also resets the
        // page animation.
        StoriesStore storiesStore = new StoriesStore();
        ActivityShowWhatsappDataBinding binding = this.binding;
        if (binding != null) {
            binding.viewPager.setPageTransformer(false, storiesStore);
        }
        // The adapter receives the mediaPaths reference itself, which is why
        // deleteMediaAtCurrentPosition edits that list and then notifies this adapter.
        StoryPagerAdapter adapter = new StoryPagerAdapter(this, this.mediaPaths, this.mediaType);
        this.showAdapter = adapter;
        ActivityShowWhatsappDataBinding binding2 = this.binding;
        if (binding2 != null) {
            binding2.viewPager.setAdapter(adapter);
        }
        ActivityShowWhatsappDataBinding binding3 = this.binding;
        if (binding3 != null) {
            binding3.viewPager.removeOnPageChangeListener(this.pageChangeListener);
            binding3.viewPager.addOnPageChangeListener(this.pageChangeListener);
        }
        ActivityShowWhatsappDataBinding binding4 = this.binding;
        if (binding4 != null) {
            ViewPager viewPager3 = binding4.viewPager;
            // Jumps without animation so reopening at a saved position does not scroll through
            // earlier pages.
            viewPager3.setCurrentItem(i4, false);
        }
        // Fills the details for the starting page directly; only pages reached after this go
        // through the registered page-change listeners.
        updateDetailsForPosition(i4);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Status and navigation bars both use light styles, each with the same color for light and
        // dark modes.
        int statusBarColor = ContextCompat.getColor(this, 2131099683);
        int statusBarDarkColor = ContextCompat.getColor(this, 2131099683);
        SystemBarStyle statusBarStyle = SystemBarStyle.Companion.light(statusBarColor, statusBarDarkColor);
        int navigationBarColor = ContextCompat.getColor(this, 2131100492);
        int navigationBarDarkColor = ContextCompat.getColor(this, 2131100492);
        EdgeToEdge.enable(this, statusBarStyle, SystemBarStyle.Companion.light(navigationBarColor, navigationBarDarkColor));
        // Inflated without a parent, then each required child is found by ID before the binding
        // object is built.
        View view = getLayoutInflater().inflate(2131558448, null, false);
        // Tracks the ID being looked up; any failed lookup breaks out of the labelled block with
        // this value, and the exception at the end names that view.
        int id = 2131361940;
        lookup:
        {
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131361940);
            if (tabLayout == null) {
                break lookup;
            }
            id = 2131361941;
            AppCompatTextView videoNameText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131361941);
            if (videoNameText == null) {
                break lookup;
            }
            id = 2131361942;
            AppCompatTextView videoSizeText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131361942);
            if (videoSizeText == null) {
                break lookup;
            }
            id = 2131361943;
            ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131361943);
            if (detailsLayout == null) {
                break lookup;
            }
            id = 2131361945;
            AppCompatImageView detailsActionIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131361945);
            if (detailsActionIcon == null) {
                break lookup;
            }
            id = 2131362329;
            AppCompatImageView detailsSecondaryIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362329);
            if (detailsSecondaryIcon == null) {
                break lookup;
            }
            id = 2131362376;
            // Checked for presence only; this view is required in the layout but not passed to the
            // binding.
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362376) == null) {
                break lookup;
            }
            id = 2131362378;
            AppCompatImageView firstExtraIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362378);
            if (firstExtraIcon == null) {
                break lookup;
            }
            id = 2131362379;
            AppCompatImageView secondExtraIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362379);
            if (secondExtraIcon == null) {
                break lookup;
            }
            id = 2131362383;
            AppCompatImageView thirdExtraIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362383);
            if (thirdExtraIcon == null) {
                break lookup;
            }
            id = 2131362553;
            LinearLayout savedLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362553);
            if (savedLayout == null) {
                break lookup;
            }
            id = 2131362554;
            LinearLayout allTypeLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362554);
            if (allTypeLayout == null) {
                break lookup;
            }
            id = 2131362555;
            LinearLayout saveLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362555);
            if (saveLayout == null) {
                break lookup;
            }
            id = 2131362556;
            LinearLayout videoActionLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362556);
            if (videoActionLayout == null) {
                break lookup;
            }
            id = 2131362584;
            // Like the next check, a presence-only lookup: a missing view still aborts creation,
            // though the binding never holds it.
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362584) == null) {
                break lookup;
            }
            id = 2131362570;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362570) == null) {
                break lookup;
            }
            // The inflated root itself must be a ConstraintLayout; the cast throws if the layout's
            // root type changes.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            id = 2131363027;
            AppCompatImageView downloadActionIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363027);
            if (downloadActionIcon == null) {
                break lookup;
            }
            id = 2131363037;
            MaterialButton batchButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131363037);
            if (batchButton == null) {
                break lookup;
            }
            id = 2131363380;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, 2131363380);
            if (viewPager == null) {
                break lookup;
            }
            // The root layout fills two constructor slots, which is why binding.rootLayout below
            // is the same view passed to setContentView.
            this.binding = new ActivityShowWhatsappDataBinding(rootLayout, tabLayout, videoNameText, videoSizeText,
                    detailsLayout, detailsActionIcon, detailsSecondaryIcon, firstExtraIcon, secondExtraIcon,
                    thirdExtraIcon, savedLayout, allTypeLayout, saveLayout, videoActionLayout, rootLayout,
                    downloadActionIcon, batchButton, viewPager);
            setContentView(rootLayout);
            ActivityShowWhatsappDataBinding binding = this.binding;
            ConstraintLayout footerLayout = binding != null ? binding.rootLayout : null;
            // Throws if binding.rootLayout is null; the insets listener must have a view to attach
            // to.
            Objects.requireNonNull(footerLayout);
            MultiTargetCallback insetsCallback = new MultiTargetCallback(11);
            // Window insets for the edge-to-edge layout are applied on the root view through this
            // callback.
            ViewCompat.setOnApplyWindowInsetsListener(footerLayout, insetsCallback);
            // The start position is read before the type switch because the "private" and
            // "download" branches pass it to updateBatchButton.
            this.startPosition = getIntent().getIntExtra("position", 0);
            String stringExtra = getIntent().getStringExtra("type");
            this.mediaType = stringExtra == null ? "" : stringExtra;
            this.rtlHelper = new l_2(this, null);
            // The layout direction is forced from a string resource equal to "true", not from the
            // system locale.
            if (Objects.equals(getResources().getString(2132017495), "true")) {
                l_2 helper = this.rtlHelper;
                if (helper != null) {
                    Window window = helper.u.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            // Right-to-left layout
                            decorView.setLayoutDirection(1);
                        }
                    }
                }
            }
            // Only the animation object is created here; this class never starts it.
            this.slideAnimation = AnimationUtils.loadAnimation(this, free.video.downloader.statussaver.R.anim.bottom_up);
            ActivityShowWhatsappDataBinding binding2 = this.binding;
            if (binding2 != null) {
                // Hidden by default; updateDetailsForPosition shows it again only for the "all"
                // type.
                binding2.allTypeLayout.setVisibility(View.GONE);
            }
            // Show the home-as-up button and the home icon
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            ActionBar actionBar2 = getSupportActionBar();
            if (actionBar2 != null) {
                actionBar2.setDisplayShowHomeEnabled(true);
            }
            // From API 29 the image and video types also set videoActionLayout; below 29 those two
            // types fall to default and keep the layout's own visibility.
            if (Build.VERSION.SDK_INT >= 29) {
                switch (this.mediaType) {
                    case "private": {
                        ActivityShowWhatsappDataBinding binding3 = this.binding;
                        if (binding3 != null) {
                            binding3.videoActionLayout.setVisibility(View.GONE);
                            binding3.saveLayout.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case "batch": {
                        ActivityShowWhatsappDataBinding binding3 = this.binding;
                        if (binding3 != null) {
                            binding3.videoActionLayout.setVisibility(View.GONE);
                            binding3.saveLayout.setVisibility(View.GONE);
                            binding3.detailsLayout.setVisibility(View.VISIBLE);
                            binding3.tabLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case "image": {
                        ActivityShowWhatsappDataBinding binding3 = this.binding;
                        if (binding3 != null) {
                            binding3.videoActionLayout.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case "video": {
                        ActivityShowWhatsappDataBinding binding3 = this.binding;
                        if (binding3 != null) {
                            binding3.videoActionLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case "download": {
                        ActivityShowWhatsappDataBinding binding3 = this.binding;
                        if (binding3 != null) {
                            binding3.videoActionLayout.setVisibility(View.GONE);
                            binding3.saveLayout.setVisibility(View.GONE);
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // Same choices as above except that "image" and "video" are left unchanged on
                // older API levels.
                switch (this.mediaType) {
                    case "private": {
                        ActivityShowWhatsappDataBinding binding3 = this.binding;
                        if (binding3 != null) {
                            binding3.videoActionLayout.setVisibility(View.GONE);
                            binding3.saveLayout.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case "batch": {
                        ActivityShowWhatsappDataBinding binding3 = this.binding;
                        if (binding3 != null) {
                            binding3.videoActionLayout.setVisibility(View.GONE);
                            binding3.saveLayout.setVisibility(View.GONE);
                            binding3.detailsLayout.setVisibility(View.VISIBLE);
                            binding3.tabLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case "download": {
                        ActivityShowWhatsappDataBinding binding3 = this.binding;
                        if (binding3 != null) {
                            binding3.videoActionLayout.setVisibility(View.GONE);
                            binding3.saveLayout.setVisibility(View.GONE);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            // Chooses the item list by type. "private", "batch" and "download" copy video paths
            // out of their SharedState records, while "image" and "video" reuse the shared path
            // lists directly.
            List list;
            switch (this.mediaType) {
                case "private": {
                    // Appends to the initial empty videoPaths, so the path order follows
                    // historyList and page i matches historyList index i.
                    for (VideoDetailsBucket bucket : (Iterable<VideoDetailsBucket>) SharedState.historyList) {
                        this.videoPaths.add(bucket.getVideoPath());
                    }
                    updateBatchButton(this.startPosition, SharedState.historyList);
                    list = this.videoPaths;
                    break;
                }
                case "batch": {
                    // Unlike "private" and "download", no batch-button check runs for this type,
                    // so the button keeps its layout visibility.
                    for (BatchDetailsBucket bucket : (Iterable<BatchDetailsBucket>) SharedState.favoriteList) {
                        this.videoPaths.add(bucket.getVideoPath());
                    }
                    list = this.videoPaths;
                    break;
                }
                // The shared list itself becomes mediaPaths, so a page removed by
                // deleteMediaAtCurrentPosition also leaves SharedState.imageStatuses.
                case "image":
                    list = SharedState.imageStatuses;
                    break;
                case "video":
                    list = SharedState.videoStatuses;
                    break;
                case "download": {
                    for (VideoDetailsBucket bucket : (Iterable<VideoDetailsBucket>) SharedState.shareList) {
                        this.videoPaths.add(bucket.getVideoPath());
                    }
                    updateBatchButton(this.startPosition, SharedState.shareList);
                    list = this.videoPaths;
                    break;
                }
                // Covers "all", "" and any other value: the save action is hidden and the
                // downloaded-status list is shown.
                default: {
                    ActivityShowWhatsappDataBinding binding3 = this.binding;
                    if (binding3 != null) {
                        binding3.saveLayout.setVisibility(View.GONE);
                    }
                    list = SharedState.downloadedStatuses;
                    // Fails fast here if the downloaded list was never filled, instead of handing
                    // a null list to the adapter.
                    Objects.requireNonNull(list);
                    break;
                }
            }
            // Both fields must hold the chosen list before setupViewPager, which builds its
            // adapter from mediaPaths.
            this.videoPaths = list;
            this.mediaPaths = list;
            // Runs setupViewPager, which also fills the details for startPosition; a start
            // position outside the list throws there for "private" and "download".
            setupViewPager(this.startPosition);
            ActivityShowWhatsappDataBinding binding4 = this.binding;
            if (binding4 != null) {
                // This second listener is added only once, here, and setupViewPager does not
                // remove it, so later re-setups keep it alongside pageChangeListener.
                binding4.viewPager.addOnPageChangeListener(new ShowDataPageChangeListener(this, 0));
            }
            ActivityShowWhatsappDataBinding binding5 = this.binding;
            if (binding5 != null) {
                // Tabs are taken from the pager's adapter, so they follow each later
                // setupViewPager call.
                binding5.tabLayout.setupWithViewPager(binding5.viewPager);
            }
            ActivityShowWhatsappDataBinding binding6 = this.binding;
            if (binding6 != null) {
                // Each button gets the same listener class, and the integer 0 to 6 selects which
                // action that instance runs.
                binding6.batchButton.setOnClickListener(new StatusActionClickListener(this, 6));
            }
            ActivityShowWhatsappDataBinding binding7 = this.binding;
            if (binding7 != null) {
                binding7.saveLayout.setOnClickListener(new StatusActionClickListener(this, 0));
            }
            ActivityShowWhatsappDataBinding binding8 = this.binding;
            if (binding8 != null) {
                binding8.allTypeLayout.setOnClickListener(new StatusActionClickListener(this, 1));
            }
            ActivityShowWhatsappDataBinding binding9 = this.binding;
            if (binding9 != null) {
                binding9.videoActionLayout.setOnClickListener(new StatusActionClickListener(this, 2));
            }
            ActivityShowWhatsappDataBinding binding10 = this.binding;
            if (binding10 != null) {
                binding10.downloadActionIcon.setOnClickListener(new StatusActionClickListener(this, 3));
            }
            ActivityShowWhatsappDataBinding binding11 = this.binding;
            if (binding11 != null) {
                binding11.detailsActionIcon.setOnClickListener(new StatusActionClickListener(this, 4));
            }
            ActivityShowWhatsappDataBinding binding12 = this.binding;
            if (binding12 != null) {
                binding12.detailsSecondaryIcon.setOnClickListener(new StatusActionClickListener(this, 5));
            }
            return;
        }
        // Reached only by breaking out of the lookup block, so id is the first required view that
        // was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Refreshes the view on return to this screen; the work depends on the type, because other
     * screens may have changed the shared lists or saved files meanwhile.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // "download" rebuilds the whole pager; "video" and "image" only re-check the save state;
        // every other type only drops a page whose file has disappeared.
        switch (this.mediaType) {
            case "download": {
                List downloads = SharedState.shareList;
                // Clears and refills in place, so mediaPaths, being the same list since onCreate,
                // sees the new contents before it is reassigned.
                this.videoPaths.clear();
                Objects.requireNonNull(downloads);
                for (VideoDetailsBucket bucket : (List<VideoDetailsBucket>) downloads) {
                    this.videoPaths.add(bucket.getVideoPath());
                }
                // Restores the alias so mediaPaths and videoPaths keep referring to one list after
                // the rebuild.
                this.mediaPaths = this.videoPaths;
                ActivityShowWhatsappDataBinding binding = this.binding;
                ViewPager viewPager;
                int currentItem;
                if (binding != null && (viewPager = binding.viewPager) != null) {
                    currentItem = viewPager.getCurrentItem();
                } else {
                    currentItem = 0;
                }
                // The empty check comes before any indexing, because setupViewPager would call get
                // on shareList.
                if (downloads.isEmpty()) {
                    onBackPressed();
                    return;
                }
                // Clamps a stale position to the new last page; with 5 downloads and page 7 open,
                // the pager reopens on page 4.
                if (currentItem >= downloads.size()) {
                    currentItem = downloads.size() - 1;
                }
                // A full rebuild with a fresh adapter, so list changes made elsewhere show without
                // relying on notifyDataSetChanged.
                setupViewPager(currentItem);
                updateBatchButton(currentItem, downloads);
                // Runs after the rebuild so the missing-file check uses the clamped page of the
                // new list.
                deleteMediaAtCurrentPosition();
                return;
            }
            case "video":
                updateStatusVisibility();
                return;
            case "image":
                updateStatusVisibility();
                return;
            default:
                break;
        }
        // Reached for "private", "batch" and the default types; this is the only resume work for
        // those.
        deleteMediaAtCurrentPosition();
    }

    /**
     * Sends the toolbar's up arrow through the back path; returning true marks the navigation as
     * handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * For private and download types the index must be inside the matching SharedState list, or
     * get throws. Batch items come from CollectionsKt.getOrNull, and a null result leaves the views as they are.
     */
    public final void updateDetailsForPosition(int i4) {
        // The download-action icon shows only for items whose batch flag is exactly FALSE; TRUE or
        // null hides it.
        if (Objects.equals(this.mediaType, "download")) {
            // Indexes shareList directly, so for this type the position must be valid before the
            // switch below runs.
            if (Objects.equals(((VideoDetailsBucket) SharedState.shareList.get(i4)).getBatch(), Boolean.FALSE)) {
                ActivityShowWhatsappDataBinding binding = this.binding;
                if (binding != null) {
                    binding.downloadActionIcon.setVisibility(View.VISIBLE);
                }
            } else {
                ActivityShowWhatsappDataBinding binding2 = this.binding;
                if (binding2 != null) {
                    binding2.downloadActionIcon.setVisibility(View.GONE);
                }
            }
        }
        switch (this.mediaType) {
            case "private": {
                VideoDetailsBucket bucket = (VideoDetailsBucket) SharedState.historyList.get(i4);
                Objects.requireNonNull(bucket);
                showVideoDetails(bucket);
                return;
            }
            case "all": {
                ActivityShowWhatsappDataBinding binding3 = this.binding;
                if (binding3 != null) {
                    binding3.allTypeLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case "batch": {
                // The size below uses iterative scaling with one decimal, unlike the two-decimal
                // thresholds in showVideoDetails.
                List batchItems = SharedState.favoriteList;
                BatchDetailsBucket batchDetailsBucket = (BatchDetailsBucket) CollectionsKt.getOrNull(batchItems, i4);
                if (batchDetailsBucket != null) {
                    ActivityShowWhatsappDataBinding binding4 = this.binding;
                    if (binding4 != null) {
                        binding4.videoNameText.setText(batchDetailsBucket.getVideoName());
                        StringBuilder builder = new StringBuilder("Size: ");
                        long videoSize = batchDetailsBucket.getVideoSize();
                        String sizeText;
                        // Values with absolute value under 1000 print as plain bytes, such as "512
                        // B", and skip the unit loop.
                        if (-1000L < videoSize && videoSize < 1000L) {
                            sizeText = videoSize + " B";
                        } else {
                            // Scale down by 1000 until the value fits the current unit prefix
                            StringCharacterIterator iterator = new StringCharacterIterator("KMGTPE");
                            while (true) {
                                // The 999950 bound moves a value that would print as "1000.0" to
                                // the next unit. For example, 2,500,000 fails the check, becomes
                                // 2500 with prefix M, and prints "2.5 MB", while 999,960 prints
                                // "1.0 MB".
                                if (videoSize > -999950L && videoSize < 999950L) {
                                    sizeText = String.format("%.1f %cB",
                                            Arrays.copyOf(new Object[]{Double.valueOf(videoSize / 1000.0),
                                            Character.valueOf(iterator.current())}, 2));
                                    break;
                                }
                                // Integer division truncates, so precision below each step is
                                // dropped before the final one-decimal format.
                                videoSize /= (long) 1000;
                                iterator.next();
                            }
                        }
                        binding4.videoSizeText.setText(builder.append(sizeText).toString());
                        // The action icon shows only when the batch item's path contains a dot
                        // anywhere.
                        boolean hasDot = StringsKt.contains(batchDetailsBucket.getVideoPath(), ".", false);
                        View actionIcon = binding4.detailsActionIcon;
                        if (hasDot) {
                            actionIcon.setVisibility(View.VISIBLE);
                            return;
                        }
                        actionIcon.setVisibility(View.GONE);
                        return;
                    }
                }
                return;
            }
            case "video": {
                ActivityShowWhatsappDataBinding binding5 = this.binding;
                if (binding5 != null) {
                    binding5.saveLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case "download": {
                // A repeat index into shareList for the same position as the icon check above, now
                // to fill the details panel.
                VideoDetailsBucket bucket = (VideoDetailsBucket) SharedState.shareList.get(i4);
                Objects.requireNonNull(bucket);
                showVideoDetails(bucket);
                return;
            }
            default:
                break;
        }
        // Types with no case here, including "image", hide the all-type layout so it does not
        // linger from an earlier type.
        ActivityShowWhatsappDataBinding binding6 = this.binding;
        if (binding6 != null) {
            binding6.allTypeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The first call creates the view model through the lazy delegate, and later calls return the
     * same instance. The cast to Lazy matches the field's declared Object type.
     */
    public final HomeViewModel getBatchTabViewModel() {
        return (HomeViewModel) ((Lazy) this.batchTabViewModel$delegate).getValue();
    }
}
