/*
 * Shows history buckets as a grid of GridVideoViewHolder rows, each bucket wrapped in a
 * DownloadItem with its index and listener. setItems rebuilds the wrappers and picks the layout:
 * item_search when selectionMode is true and item_history otherwise. dataChanged, set by
 * setSelectionMode, decides at bind time whether rows show check boxes or menu icons. Binding does
 * all the view work inline, including the Glide loads, and hands clicks to listener objects built
 * with the wrapper's position. setAllChecked writes to the buckets in items rather than going
 * through the wrappers.
 */
package app.download.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AppUtils;
import app.ads.MediaActionListener2;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import app.binding.LayoutBinding;
import com.bumptech.glide.request.BaseRequestOptions;
import kotlin.text.StringsKt;
import app.binding.BindingHolder;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VideoGridAdapter extends RecyclerView.Adapter {
    /**
     * Holds one DownloadItem per entry of items, in the same order; its size is the row count.
     */
    public final ArrayList itemWrappers = new ArrayList();
    /**
     * Chooses the layout in onCreateViewHolder. Because getItemViewType always returns 1, holders
     * already created keep their layout when this flag changes, and only holders made afterwards
     * use the new one.
     */
    public boolean selectionMode;
    /**
     * When true, binding shows the check box and hides the menu icon; setItems clears it and
     * setSelectionMode sets it.
     */
    public boolean dataChanged;
    /**
     * The list given to setItems. setAllChecked walks this list, while binding reads the wrappers.
     */
    public List items = new ArrayList();


    @Override
    public final int getItemCount() {
        return itemWrappers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        ((DownloadItem) itemWrappers.get(position)).getClass();
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each required child view is checked in turn; the first missing one is reported
        if (selectionMode) {
            // The item_search layout is used while selectionMode is true, and the rows it yields
            // have a CardView root.
            View view = com.google.android.gms.internal.ads.a_2.e(parent, R.layout.item_search, parent, false);
            // i always holds the id of the view being looked up, so when a lookup returns null the
            // exception below names that view; a layout missing tvUpdate reports tvUpdate's
            // resource name.
            int i = R.id.cbVideo;
            MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.cbVideo);
            if (checkBox != null) {
                i = R.id.ivThumbnail;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivThumbnail);
                if (imageView != null) {
                    i = R.id.ivVideoMore;
                    AppCompatImageView moreButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivVideoMore);
                    if (moreButton != null) {
                        i = R.id.ivVideo;
                        AppCompatImageView   iv = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivVideo);
                        if (iv != null) {
                            i = R.id.animationView;
                            LottieAnimationView  anim = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animationView);
                            if (anim != null) {
                                i =  R.id.ivFileTypeOverlay;
                                AppCompatImageView  overlayIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivFileTypeOverlay);
                                if (overlayIcon != null) {
                                    i = R.id.tvUpdate;
                                    AppCompatTextView  updateText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvUpdate);
                                    if (updateText != null) {
                                        i = R.id.tvVideoDuration;
                                        AppCompatTextView  durationtext = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvVideoDuration);
                                        if (durationtext != null) {
                                            i = R.id.tvVideoName;
                                            AppCompatTextView  nameText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvVideoName);
                                            if (nameText != null) {

                                                // The views found above only prove the layout is
                                                // complete; the holder finds each one again by id
                                                // from the binding's root.
                                                BindingHolder b = new BindingHolder((CardView) view, null, null, null, null, null, null, null, null, 24);

                                                return new GridVideoViewHolder(b);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup above returned null.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // Without selection mode the item_history layout is used. Its root is a LinearLayout, and
        // it must also contain cvTopView and llbottomView.
        View view = com.google.android.gms.internal.ads.a_2.e(parent, R.layout.item_history, parent, false);
        int i = R.id.cvTopView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cvTopView);
        if (cardView != null) {
            i = R.id.cbVideo;
            MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.cbVideo);
            if (checkBox != null) {
                i = R.id.ivThumbnail;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivThumbnail);
                if (imageView != null) {
                    i = R.id.ivVideoMore;
                    AppCompatImageView iv = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivVideoMore);
                    if (iv != null) {
                        i = R.id.ivVideo;
                        ShapeableImageView   img = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivVideo);
                        if (img != null) {
                            i = R.id.llbottomView;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llbottomView);
                            if (linearLayout != null) {
                                i = R.id.animationView;
                                LottieAnimationView  lottie = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animationView);
                                if (lottie != null) {
                                    i = R.id.ivFileTypeOverlay;
                                    AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivFileTypeOverlay);
                                    if (imageView1 != null) {
                                        i = R.id.tvUpdate;
                                        AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvUpdate);
                                        if (textView2 != null) {
                                            i = R.id.tvVideoDuration;
                                            AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvVideoDuration);
                                            if (textView3 != null) {
                                                i = R.id.tvVideoName;
                                                AppCompatTextView textView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvVideoName);
                                                if (textView4 != null) {
                                                    LayoutBinding c = new LayoutBinding((LinearLayout) view, 29);
                                                    return new GridVideoViewHolder(c);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadItem wrapper = (DownloadItem) itemWrappers.get(position);
        // Whether a row shows its check box or its menu icon follows dataChanged at bind time, not
        // the flag stored in the wrapper.
        boolean isFromSearch = dataChanged;
        wrapper.getClass();
        // Every holder from onCreateViewHolder is a GridVideoViewHolder, so this branch runs for
        // each row.
        GridVideoViewHolder videoHolder = holder instanceof GridVideoViewHolder ? (GridVideoViewHolder) holder : null;

        if (videoHolder != null) {
            VideoDetailsBucket video = wrapper.getItem();
            // Both checks throw if the wrapper holds a null bucket or listener, before any view
            // changes.
            Intrinsics.checkNotNullParameter(video, "videoDetailsBucket");
            MediaActionListener2 listener = wrapper.getClickListener();
            Intrinsics.checkNotNullParameter(listener, "recyclerViewClickInterface");
            // The same BooleanRef is passed to the row's click and long-press listeners, so both
            // see one shared flag, starting at dataChanged.
            BooleanRef selectMode = new BooleanRef();
            selectMode.element = isFromSearch;

            View view = videoHolder.menuIcon;
            CheckBox cbSelected = videoHolder.selectionCheckBox;

            if (isFromSearch) {
                // The check box and menu icon were stored in the holder without a null check, so
                // each use here tests them first.
                if (cbSelected!=null) {
                    cbSelected.setVisibility(View.VISIBLE);
                }
                if (view !=null) {
                    view.setVisibility(View.GONE);
                }
            } else {
                if (cbSelected!=null) {
                    cbSelected.setVisibility(View.GONE);
                }
                if (view !=null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            // A batch bucket whose batchCount is 1 is reported with onItemRemoved(batchId). Its
            // batchId must not be null, or the check throws, and nothing here catches it. Batch
            // rows hide the thumbnail icon, though the name step below sets that icon again.
            if (Intrinsics.areEqual(video.getBatch(), Boolean.TRUE)) {
                Integer batchCount = video.getBatchCount();
                if (batchCount != null && batchCount.intValue() == 1) {

                    Integer batchId = video.getBatchId();
                    Intrinsics.checkNotNull(batchId);
                    listener.onItemRemoved(batchId.intValue());
                }
                videoHolder.thumbnailIcon.setVisibility(View.GONE);
            } else {
                videoHolder.thumbnailIcon.setVisibility(View.VISIBLE);

            }
            if (Intrinsics.areEqual(video.isNewVideo(), Boolean.TRUE)) {
                videoHolder.newBadge.setVisibility(View.VISIBLE);
            } else {
                videoHolder.newBadge.setVisibility(View.GONE);
            }
            File file = new File(video.getVideoPath());
            String videoPath = video.getVideoPath();
            String videoName = video.getVideoName();
            // Makes the same three-way choice as ThumbnailLoadTask, but directly during bind. An
            // .mp3 name shows the animation, a .jpg name loads with a placeholder and no fade, and
            // other names load with full disk caching; matching is case-sensitive.
            boolean endsWith = StringsKt.endsWith(videoName, ".mp3", false);
            View itemView = videoHolder.itemView;
            View findViewById4 = videoHolder.animationView;
            AppCompatImageView imageView_video = videoHolder.mediaImageView;
            if (endsWith) {
                imageView_video.setVisibility(View.GONE);
                findViewById4.setVisibility(View.VISIBLE);
            } else if (StringsKt.endsWith(videoName, ".jpg", false)) {
                findViewById4.setVisibility(View.GONE);
                imageView_video.setVisibility(View.VISIBLE);
                // The thumbnail request is scaled by 0.4, so a 300-pixel target gives a 120-pixel
                // preview.
                BaseRequestOptions options = Glide.with(itemView.getContext()).as(Drawable.class).sizeMultiplier(0.4f);
                Intrinsics.checkNotNullExpressionValue(options, "sizeMultiplier(...)");
                RequestBuilder thumbnailRequest = (RequestBuilder) options;
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(itemView.getContext())
                        .as(Drawable.class).load(videoPath).centerCrop()).thumbnail(thumbnailRequest).placeholder(R.drawable.ic_video_player)).dontAnimate()).into(imageView_video);
            } else {
                findViewById4.setVisibility(View.GONE);
                imageView_video.setVisibility(View.VISIBLE);
                BaseRequestOptions options = Glide.with(itemView.getContext()).as(Drawable.class).sizeMultiplier(0.4f);
                Intrinsics.checkNotNullExpressionValue(options, "sizeMultiplier(...)");
                RequestBuilder thumbnailRequest = (RequestBuilder) options;
                ((RequestBuilder) ((RequestBuilder) Glide.with(itemView.getContext())
                        .as(Drawable.class).load(videoPath).centerCrop()).thumbnail(thumbnailRequest).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView_video);
            }
            if (cbSelected!=null) {
                // A null isChecked shows as unchecked.
                cbSelected.setChecked(Intrinsics.areEqual(video.isChecked(), Boolean.TRUE));
            }

            TextView tvName = videoHolder.nameText;
            // Runs after the batch step and overrides its icon visibility: .mp3 rows hide the
            // icon, .mp4 rows show it with ic_audio_vector, and other rows hide it. Every name is
            // labelled with the text after its last dot, so "song.mp3" shows "mp3", and a name
            // with no dot is shown whole.
            if (StringsKt.endsWith(video.getVideoName(), ".mp4", false) || StringsKt.endsWith(video.getVideoName(), ".mp3", false)) {
                String afterLastOrDefault ;
                if (StringsKt.endsWith(video.getVideoName(), ".mp3", false)) {
                    String videoName3 = video.getVideoName();
                     afterLastOrDefault = StringsKt.substringAfterLast(videoName3, ".", videoName3);
                    videoHolder.thumbnailIcon.setVisibility(View.GONE);
                } else {
                    String videoName4 = video.getVideoName();
                    afterLastOrDefault = StringsKt.substringAfterLast(videoName4, ".", videoName4);
                    videoHolder.thumbnailIcon.setVisibility(View.VISIBLE);
                    videoHolder.thumbnailIcon.setImageResource(R.drawable.ic_audio_vector);
                }
                tvName.setText(afterLastOrDefault);
                videoHolder.sizeText.setText(AppUtils.formatFileSize(video.getVideoSize()));
            } else {
                tvName.setText(StringsKt.substringAfterLast(video.getVideoName(), ".", video.getVideoName()));
                videoHolder.thumbnailIcon.setVisibility(View.GONE);
                videoHolder.sizeText.setText(AppUtils.formatFileSize(video.getVideoSize()));
            }
            // The listeners receive the wrapper's index in the list given to setItems, fixed when
            // the wrappers were built, rather than the holder's current adapter position.
            int position1 = wrapper.getPosition();
            if (view != null) {
                view.setOnClickListener(new DownloadClickListener(videoHolder, listener, file, video, position1));
            }
            itemView.setOnClickListener(new BucketItemClickListener(selectMode, videoHolder, position1, video, listener, file));
            // wrapper.getFromSearch() is always false for wrappers built by setItems.
            itemView.setOnLongClickListener(new LongPressListener(wrapper.getFromSearch(), selectMode, videoHolder, position1, video, listener));
            // The check box listener is set only when that view exists, and both returns end the
            // method.
            if (cbSelected!=null) {
                cbSelected.setOnClickListener(new ClickHandler(videoHolder, position1, video, listener));
                return;
            }
            return;
        }

    }

    /**
     * Rebuilds the wrappers from detailsList and redraws. dataChanged is cleared, so rows bind
     * with menu icons until setSelectionMode(true) is called; selectionMode affects only holders
     * created after this call.
     */
    public final void setItems(List detailsList, MediaActionListener2 listener, boolean selectionMode) {
        Intrinsics.checkNotNullParameter(detailsList, "detailsList");
        Intrinsics.checkNotNullParameter(listener, "recyclerViewClickInterface");
        dataChanged = false;
        items = detailsList;
        this.selectionMode = selectionMode;
        itemWrappers.clear();

        boolean selectionModeLocal = selectionMode;

        // The list was just cleared, so this is always true and the wrappers are rebuilt on every
        // call. Example: three buckets give wrappers at indices 0, 1 and 2, each with fromSearch
        // false and the same listener.
        if (itemWrappers.isEmpty()) {
            Iterator iterator = detailsList.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int index2 = index + 1;
                // index goes negative only after int overflow, and the Kotlin helper throws in
                // that case.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                VideoDetailsBucket video = (VideoDetailsBucket) next;
                itemWrappers.add(new DownloadItem(video, selectionModeLocal, listener, false, index));
                index = index2;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Shows or hides the rows' check boxes (dataChanged; selectionMode is the grid layout flag that
     * setItems takes) and redraws every row.
     */
    public final void setSelectionMode(boolean selecting) {
        // The DownloadItem wrappers keep the flag setItems gave them; only dataChanged changes
        // here.
        dataChanged = selecting;
        notifyDataSetChanged();
    }

    /**
     * Sets the flag on every bucket in items and redraws. The listener gets no onItemChecked
     * calls, and an empty list still triggers a redraw.
     */
    public final void setAllChecked(boolean checked) {
        for (Object videoDetailsBucket : items) {
            ((VideoDetailsBucket) videoDetailsBucket).setChecked(checked);
        }
        notifyDataSetChanged();
    }
}
