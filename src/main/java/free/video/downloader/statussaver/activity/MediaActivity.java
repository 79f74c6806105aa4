/*
 * Shows a list of media items. onCreate inflates creator_activity, checks each required view in
 * turn and builds a CreatorItemBinding from them. It then sets up a vertical RecyclerView backed
 * by a MediaAdapter, hooks a back-press callback and a back-button listener, and launches
 * LoadStatusFilesTask in an IO-dispatcher scope. collectMediaFiles is a static helper that walks a
 * directory tree and gathers files whose extension marks them as image or video.
 */
package free.video.downloader.statussaver.activity;

import app.binding.CreatorItemBinding;

import app.ui.dialogs.ViewClickListener;

import app.navigation.ActionRunnable;

import kotlin.collections.CollectionsKt;

import androidx.core.view.ViewCompat;

import app.callbacks.LoadStatusFilesTask;
import androidx.recyclerview.widget.AsyncDifferConfig;
import app.callbacks.MultiTargetCallback;

import app.download.ui.MediaAdapter;
import app.download.ui.Constants;

import kotlin.io.FilesKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import free.video.downloader.statussaver.R;

public final class MediaActivity extends AppCompatActivity {
    /**
     * Constant 0, assigned in the static initializer when the class loads.
     */
    public static final int FILE_TYPE_ALL;

    /**
     * Null until onCreate builds it; later steps in onCreate read it behind null checks.
     */
    public CreatorItemBinding binding;
    /**
     * Assigned in onCreate before LoadStatusFilesTask is launched.
     */
    public MediaAdapter mediaAdapter;

    /**
     * Added to the back-press dispatcher in onCreate with this activity as lifecycle owner, so the
     * dispatcher drops it when the activity is destroyed.
     */
    public final ActionRunnable permissionLauncher = new ActionRunnable(6, this, false);

    /**
     * Each lookup throws NullPointerException naming the missing view. A layout without
     * adMediaBanner, backButton, back, searchRecyclerContainer, mediaDownloadButton or tvTitle
     * fails here, before setContentView.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int lightColor = ContextCompat.getColor(this, R.color.white);
        int darkColor = ContextCompat.getColor(this, R.color.white);
        SystemBarStyle barStyle = SystemBarStyle.Companion.light(
                lightColor,
                darkColor
        );
        // This second style, for the navigation bar, uses black scrims, while the status bar's are
        // white.
        int lightColor2 = ContextCompat.getColor(this, R.color.black);
        int darkColor2 = ContextCompat.getColor(this, R.color.black);
        SystemBarStyle secondBarStyle = SystemBarStyle.Companion.light(
                lightColor2,
                darkColor2
        );
        EdgeToEdge.enable(this, barStyle, secondBarStyle);
        LayoutInflater layoutInflater = getLayoutInflater();
        String str2 = "Missing required view with ID: ";
        int id = R.layout.creator_activity;
        View inflate = layoutInflater.inflate(id, null, false);

        int id2 = R.id.adMediaBanner;
        View adMediaBanner = ViewBindings.findChildViewById(inflate, id2);

        if ((ConstraintLayout) adMediaBanner == null) {
            String resourceId = inflate.getResources().getResourceName(id2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        } else {
            int id3 = R.id.backButton;
            View backButtonView = ViewBindings.findChildViewById(inflate, id3);
            AppCompatImageView backButton = (AppCompatImageView) backButtonView;

            if ((AppCompatImageView)backButton == null) {
                String resourceId = inflate.getResources().getResourceName(id3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
            } else {
                int id4 = R.id.back;
                View backView = ViewBindings.findChildViewById(inflate, id4);
                AppCompatImageView backBtn = (AppCompatImageView) backView;

                if ((AppCompatImageView)backBtn == null) {
                    String resourceId = inflate.getResources().getResourceName(id4);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
                } else {
                    ConstraintLayout rootView2 = (ConstraintLayout) inflate;
                    int id5 = R.id.searchRecyclerContainer;
                    View recyclerView = ViewBindings.findChildViewById(inflate, id5);
                    RecyclerView rv2 = (RecyclerView) recyclerView;

                    if ((RecyclerView) rv2 == null) {
                        String resourceId = inflate.getResources().getResourceName(id5);
                        throw new NullPointerException(str2.concat(resourceId));
                    } else {
                        int id6 = R.id.mediaDownloadButton;
                        View topAdsView = ViewBindings.findChildViewById(inflate, id6);
                        RelativeLayout topAds = (RelativeLayout) topAdsView;

                        if ((RelativeLayout)topAds == null) {
                            String resourceId = inflate.getResources().getResourceName(id6);
                            throw new NullPointerException(str2.concat(resourceId));
                        } else {
                            int id7 = R.id.tvTitle;
                            View tvTitleView = ViewBindings.findChildViewById(inflate, id7);
                            AppCompatTextView tvTitle = (AppCompatTextView) tvTitleView;

                            if ((AppCompatTextView) tvTitle == null) {
                                String resourceId = inflate.getResources().getResourceName(id7);
                                throw new NullPointerException(str2.concat(resourceId));
                            } else {
                                // binding assignment
                                CreatorItemBinding rootView3 = new CreatorItemBinding(
                                        rootView2,
                                        backButton,
                                        rootView2,
                                        rv2,
                                        topAds,
                                        11
                                );
                                // The binding holds, in order: the root, backButton (later read as
                                // actionView), the root again, the recycler (later read as
                                // listView), the mediaDownloadButton layout, and the constant 11.
                                binding = (CreatorItemBinding) rootView3;
                                ConstraintLayout resolveRoot = (ConstraintLayout) rootView2;
                                setContentView(resolveRoot);
                                ConstraintLayout root = binding != null ? ((ConstraintLayout) binding.rootView) : null;
                                Intrinsics.checkNotNull(root);

                                // window insets
                                MultiTargetCallback listener = new MultiTargetCallback(10);
                                // The edge-to-edge root's window insets are handed to
                                // MultiTargetCallback(10).
                                ViewCompat.setOnApplyWindowInsetsListener(root, listener);

                                getOnBackPressedDispatcher().addCallback(this, permissionLauncher);

                                // binding RecyclerView setup
                                CreatorItemBinding bind2 = binding;
                                if (bind2 != null) {
                                    RecyclerView bind3 = ((RecyclerView) bind2.listView);
                                    // Orientation 1 is VERTICAL, and the list is not reversed.
                                    bind3.setLayoutManager(new LinearLayoutManager(this, 1, false));
                                }

                                // MediaAdapter
                                MediaAdapter mediaAdapter = new MediaAdapter(new AsyncDifferConfig.Builder(Constants.defaultInstance).build());
                                // The adapter diffs submitted lists off the main thread, using
                                // Constants.defaultInstance as its item callback. It receives this
                                // activity as both context and extra.
                                mediaAdapter.context = this;
                                mediaAdapter.extra = this;
                                this.mediaAdapter = mediaAdapter;

                                // binding recycler adapter
                                CreatorItemBinding adapterBinding = binding;
                                if (adapterBinding != null) {
                                    ((RecyclerView) adapterBinding.listView).setAdapter(mediaAdapter);
                                }

                                // LoadStatusFilesTask
                                LoadStatusFilesTask task = new LoadStatusFilesTask(this);
                                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                                // Runs LoadStatusFilesTask in a new scope on the IO dispatcher, so
                                // file loading stays off the main thread.
                                CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null, (scope, cont) -> task.run((kotlin.coroutines.Continuation) cont), 3);

                                // backButton click
                                CreatorItemBinding btBinding = binding;
                                if (btBinding != null) {
                                    AppCompatImageView bt = (AppCompatImageView) btBinding.actionView;
                                    // Clicks on the back button go to ViewClickListener(this, 9).
                                    ViewClickListener listener2 = new ViewClickListener(this, 9);
                                    bt.setOnClickListener(listener2);
                                }

                                return;
                            }
                        }
                    }
                }
            }

        }


    }

    /**
     * Recursively appends to files every regular file under directory whose lowercased extension
     * is one of the nine listed image or video types. listFiles returns null for a non-directory
     * or on an I/O error, and then nothing is added at that level. Example: Clip.MP4 gives
     * extension MP4, lowered to mp4, and is added; notes.txt and a file with no extension (empty
     * string) are skipped. Files are appended in listFiles order with no duplicate check.
     */
    public static void collectMediaFiles(File directory, ArrayList files) {
        File[] listFiles = directory.listFiles();
        if (listFiles != null) {
            for (File subFile : listFiles) {
                if (subFile.isDirectory()) {
                    // Recursively collect media files from subdirectories
                    collectMediaFiles(subFile, files);
                } else if (subFile.isFile()) {
                    // Check if it's a media file based on extension
                    String ext = FilesKt.getExtension(subFile);
                    // Locale.ROOT keeps the lowercasing independent of the device language, so JPG
                    // always becomes jpg.
                    String lowerExt = ext.toLowerCase(Locale.ROOT);
                    String[] mediaExtensions = new String[]{
                            "jpg", "jpeg", "png", "gif", "mp4",
                            "avi", "mov", "mkv", "webm"
                    };
                    List mediaList = CollectionsKt.listOf(mediaExtensions);

                    // The list is rebuilt for every file; matching is exact, so a name like
                    // clip.mp4.part gives extension part and is skipped.
                    if (mediaList.contains(lowerExt)) {
                        files.add(subFile);
                    }
                }
            }
        }
    }

    static {
        FILE_TYPE_ALL = 0;
    }

}
