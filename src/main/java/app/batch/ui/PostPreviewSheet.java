/*
 * Previews a Post in a bottom-sheet dialog. The constructor inflates and checks the layout, fills
 * in the username, text, cover image and avatar, and lists the post's media in a three-column
 * grid. Posts of type 0 or 1, or with no video streams, list images through MediaAdapter with a
 * select checkbox shown. All others list their video streams through MediaListAdapter and hide the
 * checkbox. Each list is fed by a loader coroutine launched on the main dispatcher. A second
 * dialog, previewDialog, holds a progress layout and a completed layout. updateStatus swaps
 * between them once currentPosition equals totalCount.
 */
package app.batch.ui;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import free.video.downloader.statussaver.model.twitterGraph.Post;
import free.video.downloader.statussaver.model.twitterGraph.VideoStream;

import java.util.ArrayList;
import java.util.List;

import app.binding.BioItemBinding;
import app.binding.CompletedBinding;
import app.download.ui.MediaListAdapter;
import app.download.ui.MediaAdapter;
import app.download.ui.ItemDiffCallback;
import app.ads.ClickHandler;
import app.dialogs.CancelListener;
import app.listeners.ProgressListener;
import statussaver.ui.ActionHandler;
import coroutines.CoroutineBuilders;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class PostPreviewSheet extends com.google.android.material.bottomsheet.BottomSheetDialog {
    /**
     * Set to 0 in the static block rather than at the declaration.
     */
    public static final int INITIAL_POSITION;
    public final BioItemBinding binding;
    /**
     * currentPosition and totalCount drive updateStatus, which reacts only when the two are
     * exactly equal.
     */
    public int currentPosition;
    public int totalCount;
    /**
     * This list object is the one submitted to imageAdapter in the constructor when the post has
     * images.
     */
    public final ArrayList imageUrls;
    public int lastPosition;
    /**
     * A second dialog built from sheetBinding's root. Its close and action buttons get
     * SheetClickListener codes 1 and 2.
     */
    public final com.google.android.material.bottomsheet.BottomSheetDialog previewDialog;
    public final Post post;
    public String videoUrl;
    public final CompletedBinding sheetBinding;
    /**
     * Set up with ItemDiffCallback(3) and given the post's video streams in the video branch.
     */
    public final MediaListAdapter videoAdapter;
    public final MediaAdapter imageAdapter;
    public boolean isSelected;

    static {
        INITIAL_POSITION = 0;
    }

    public PostPreviewSheet(Activity activity, Post post) {
        super(activity);
        // The error for a null activity names the parameter "context".
        Intrinsics.checkNotNullParameter(activity, "context");
        this.post = post;
        // The layout is inflated without a parent. Each required child is then fetched and
        // null-checked in turn, nesting one level per view.
        View inflated = this.getLayoutInflater().inflate(2131558518, null, false);
        // i holds the ID of the view being checked. It starts at the save button's ID, so a failed
        // first lookup still names the right view in the exception below.
        int i = 2131361988;
        MaterialButton buttonSave = (MaterialButton) v2.f_2.j(inflated, 2131361988);
        if (buttonSave != null) {
            MaterialCheckBox chkSelect = (MaterialCheckBox) v2.f_2.j(inflated, 2131362036);
            if (chkSelect != null) {
                ShapeableImageView profilePic = (ShapeableImageView) v2.f_2.j(inflated, 2131362442);
                if (profilePic != null) {
                    ShapeableImageView screenshot = (ShapeableImageView) v2.f_2.j(inflated, 2131362456);
                    if (screenshot != null) {
                        RecyclerView thumbnailList = (RecyclerView) v2.f_2.j(inflated, 2131362972);
                        if (thumbnailList != null) {
                            AppCompatTextView titleText = (AppCompatTextView) v2.f_2.j(inflated, 2131363307);
                            if (titleText != null) {
                                // This view must be present, but it is not kept in the binding.
                                if (((AppCompatTextView) v2.f_2.j(inflated, 2131363337)) != null) {
                                    AppCompatTextView usernameText = (AppCompatTextView) v2.f_2.j(inflated, 2131363347);
                                    if (usernameText != null) {
                                        // Kept as a plain View and passed to the binding uncast.
                                        View dateText = v2.f_2.j(inflated, 2131363368);
                                        if (dateText != null) {
                                            ConstraintLayout rootView = (ConstraintLayout) inflated;
                                            // The binding is built only after all nine views have
                                            // passed their null checks.
                                            BioItemBinding bioItemBinding = new BioItemBinding(rootView, buttonSave, chkSelect, profilePic, screenshot, thumbnailList, titleText, usernameText, dateText);
                                            this.binding = bioItemBinding;
                                            MediaListAdapter mediaListAdapter = new MediaListAdapter(new ItemDiffCallback(3));
                                            this.videoAdapter = mediaListAdapter;
                                            MediaAdapter postAdapter = new MediaAdapter();
                                            this.imageAdapter = postAdapter;
                                            // The collections are created before setContentView,
                                            // and the empty lists are in place before any loader
                                            // starts.
                                            this.imageUrls = new ArrayList();
                                            this.videoUrl = "";
                                            // This dialog shows the post layout; the
                                            // CompletedBinding layout goes only to previewDialog.
                                            this.setContentView(rootView);
                                            CompletedBinding completedBindingC = CompletedBinding.inflate(this.getLayoutInflater());
                                            this.sheetBinding = completedBindingC;
                                            // previewDialog is created here but not shown in this
                                            // class.
                                            this.previewDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this.getContext());
                                            this.previewDialog.setContentView((completedBindingC != null ? (RelativeLayout) completedBindingC.root : null));
                                            CompletedBinding completedBinding2 = this.sheetBinding;
                                            if (completedBinding2 != null) {
                                                ((AppCompatImageView) completedBinding2.closeImage).setOnClickListener(new SheetClickListener(this, 1));
                                            }
                                            CompletedBinding completedBinding3 = this.sheetBinding;
                                            if (completedBinding3 != null) {
                                                ((MaterialButton) completedBinding3.actionButton).setOnClickListener(new SheetClickListener(this, 2));
                                            }
                                            // Types 0 and 1 use the image adapter with the select
                                            // checkbox visible. Every other type uses the video
                                            // adapter and hides the checkbox (GONE).
                                            // A video or gif with a single stream has it moved into the
                                            // image list (TweetToPostJob), so it is listed like an image.
                                            if (post.getType() == 0 || post.getType() == 1 || post.getVideoStreams().isEmpty()) {
                                                chkSelect.setVisibility(View.VISIBLE);
                                                thumbnailList.setLayoutManager(new GridLayoutManager(thumbnailList.getContext(), 3));
                                                thumbnailList.setAdapter(postAdapter);
                                            } else {
                                                chkSelect.setVisibility(View.GONE);
                                                thumbnailList.setLayoutManager(new GridLayoutManager(thumbnailList.getContext(), 3));
                                                thumbnailList.setAdapter(mediaListAdapter);
                                            }
                                            // Same condition as the adapter choice, so the list
                                            // loaded always matches the adapter set on the grid.
                                            if (post.getType() == 0 || post.getType() == 1 || post.getVideoStreams().isEmpty()) {
                                                // With an empty image list, no loader starts and
                                                // imageAdapter receives no list.
                                                if (post.getImageList().size() > 0) {
                                                    List<String> imageList = post.getImageList();
                                                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                                                    // ImageListLoader receives the post's image list and
                                                    // this sheet, and runs in a new main-dispatcher
                                                    // scope that this dialog does not cancel.
                                                    CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getMain()), null, new ImageListLoader(imageList, this, null), 3);
                                                    // imageAdapter receives the imageUrls list object
                                                    // right after the loader is launched.
                                                    postAdapter.submitList(this.imageUrls);
                                                }
                                            } else {
                                                // Streams are submitted at once; VideoStreamLoader
                                                // then gets the same list and this sheet.
                                                mediaListAdapter.submitList(post.getVideoStreams());
                                                List<VideoStream> videoStreams = post.getVideoStreams();
                                                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                                                // It runs in a fresh main-dispatcher scope, the same
                                                // way as the image loader.
                                                CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getMain()), null, new VideoStreamLoader(videoStreams, this, null), 3);
                                            }
                                            usernameText.setText(post.getUsername());
                                            // The cover and avatar below load through Glide, tied
                                            // to the activity, with a shared placeholder and no
                                            // crossfade.
                                            titleText.setText(post.getContent());
                                            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load(post.getDisplayUrl()).placeholder(2131231210)).dontAnimate()).into(screenshot);
                                            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load(post.getProfilePic()).placeholder(2131231210)).dontAnimate()).into(profilePic);
                                            // Video item events go to ProgressListener code 22,
                                            // and image item events go to ActionHandler code 9.
                                            mediaListAdapter.host = new ProgressListener(this, 22);
                                            // Save starts disabled and dimmed to half opacity.
                                            buttonSave.setEnabled(false);
                                            buttonSave.setAlpha(0.5f);
                                            postAdapter.extra = new ActionHandler(this, 9);
                                            // The checkbox uses SheetClickListener code 0, next to
                                            // codes 1 and 2 on previewDialog's buttons.
                                            chkSelect.setOnClickListener(new SheetClickListener(this, 0));
                                            // ClickHandler code 17 receives both this sheet and
                                            // the activity.
                                            buttonSave.setOnClickListener(new ClickHandler(17, this, activity));
                                            // Cancelling this dialog is handled by CancelListener
                                            // code 1.
                                            this.setOnCancelListener(new CancelListener(this, 1));
                                            return;
                                        } else {
                                            i = 2131363368;
                                        }
                                    } else {
                                        i = 2131363347;
                                    }
                                } else {
                                    i = 2131363337;
                                }
                            } else {
                                i = 2131363307;
                            }
                        } else {
                            i = 2131362972;
                        }
                    } else {
                        i = 2131362456;
                    }
                } else {
                    i = 2131362442;
                }
            } else {
                i = 2131362036;
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i, the ID that failed,
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(i)));
    }

    // Switches the sheet to its completed state once every item has been processed.
    public static final void updateStatus(PostPreviewSheet postPreviewSheet) {
        // For example, with totalCount 4, calls at currentPosition 1 to 3 change nothing and the
        // call at 4 swaps the layouts. The check is equality, so a value past 4 never does.
        if (postPreviewSheet.currentPosition == postPreviewSheet.totalCount) {
            CompletedBinding completedBinding = postPreviewSheet.sheetBinding;
            // Every view is fetched through a null-checked sheetBinding, so a missing binding or
            // view is skipped silently.
            ConstraintLayout constraintLayout = completedBinding != null ? (ConstraintLayout) completedBinding.progressLayout : null;
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.GONE);
            }
            CompletedBinding completedBinding2 = postPreviewSheet.sheetBinding;
            ConstraintLayout constraintLayout2 = completedBinding2 != null ? (ConstraintLayout) completedBinding2.completedLayout : null;
            if (constraintLayout2 != null) {
                constraintLayout2.setVisibility(View.VISIBLE);
            }
            CompletedBinding completedBinding3 = postPreviewSheet.sheetBinding;
            AppCompatTextView appCompatTextView = completedBinding3 != null ? (AppCompatTextView) completedBinding3.statusText : null;
            if (appCompatTextView != null) {
                appCompatTextView.setText("");
            }
            // The status, title and message texts come from string resources read through this
            // dialog's context.
            CompletedBinding completedBinding4 = postPreviewSheet.sheetBinding;
            AppCompatTextView appCompatTextView2 = completedBinding4 != null ? (AppCompatTextView) completedBinding4.statusText : null;
            if (appCompatTextView2 != null) {
                appCompatTextView2.setText(postPreviewSheet.getContext().getString(2132017425));
            }
            CompletedBinding completedBinding5 = postPreviewSheet.sheetBinding;
            AppCompatTextView appCompatTextView3 = completedBinding5 != null ? (AppCompatTextView) completedBinding5.titleText : null;
            if (appCompatTextView3 != null) {
                appCompatTextView3.setText(postPreviewSheet.getContext().getString(2132017326));
            }
            CompletedBinding completedBinding6 = postPreviewSheet.sheetBinding;
            AppCompatTextView appCompatTextView4 = completedBinding6 != null ? (AppCompatTextView) completedBinding6.messageText : null;
            if (appCompatTextView4 != null) {
                appCompatTextView4.setText(postPreviewSheet.getContext().getString(2132017327));
            }
        }
    }
}
