/*
 * Shows a list of VideoDetailsBucket files as rows, each with an image or Lottie animation, a
 * trimmed name, a size and a check box, and sends taps to a MediaActionListener.
 * onCreateViewHolder builds a ListRowBinding from the row layout. onBindViewHolder fills it and
 * attaches fresh listeners: two ItemClickListener instances, an ItemLongClickListener and a
 * ClickHandler. The click listeners share this adapter's lastClickTime and clickIntervalMs as one
 * debounce for all rows, and read selectionMode to choose between toggling and opening. Check
 * state lives on each VideoDetailsBucket, so it survives recycling. toggleSelection, selectAll and
 * setSelectionMode change state and then redraw every row.
 */
package app.download.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.binding.ListRowBinding;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.checkbox.MaterialCheckBox;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;

import app.ads.ClickHandler;
import app.ads.MediaActionListener;
import app.ads.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoListAdapter extends RecyclerView.Adapter {
    // Minimum time between two handled clicks, in milliseconds.
    public final int clickIntervalMs = 800;
    /**
     * Rows in display order. Clicks, toggleSelection and MediaActionListener calls all index this
     * list by position, so a caller that replaces it must also redraw.
     */
    public ArrayList<VideoDetailsBucket> items = new ArrayList<>();
    /**
     * May be null, and every use checks first. Without it, a debounced click still restarts the
     * pause but does nothing else.
     */
    public MediaActionListener listener;
    /**
     * Time of the last handled click, from SystemClock.elapsedRealtime. It starts at 0 and is
     * written by ItemClickListener.
     */
    public long lastClickTime;
    public boolean selectionMode = false;

    /** Switches the rows' check boxes on or off and redraws every row. */
    public final void setSelectionMode(boolean selecting) {
        selectionMode = selecting;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int itemViewType
    ) {
        View inflate = com.google.android.gms.internal.ads.a_2.e(viewGroup, R.layout.video_item, viewGroup, false);

        // missingId always holds the id being looked up, so the exception below names the first
        // view that was not found.
        int missingId = R.id.card;
        CardView cardView = (CardView) v2.f_2.j(inflate, missingId);
        if (cardView != null) {
            missingId = R.id.checkBox;
            MaterialCheckBox checkBox = (MaterialCheckBox) v2.f_2.j(inflate, missingId);
            if (checkBox != null) {
                missingId = R.id.ic_play;
                AppCompatImageView playIcon = (AppCompatImageView) v2.f_2.j(inflate, missingId);
                if (playIcon != null) {
                    missingId = R.id.thumbnailButton;
                    AppCompatImageView thumbnailButton = (AppCompatImageView) v2.f_2.j(inflate, missingId);
                    if (thumbnailButton != null) {
                        missingId = R.id.thumbnailIv;
                        AppCompatImageView thumbnailIv = (AppCompatImageView) v2.f_2.j(inflate, missingId);
                        if (thumbnailIv != null) {
                            missingId = R.id.thumbnailIvContainer;
                            LinearLayout thumbnailIvContainer = (LinearLayout) v2.f_2.j(inflate, missingId);
                            if (thumbnailIvContainer != null) {
                                missingId = R.id.thumbnailLav;
                                LottieAnimationView thumbnailLav = (LottieAnimationView) v2.f_2.j(inflate, missingId);
                                if (thumbnailLav != null) {
                                    missingId = R.id.textView;
                                    AppCompatTextView textView = (AppCompatTextView) v2.f_2.j(inflate, missingId);
                                    if (textView != null) {
                                        missingId = R.id.textView21;
                                        AppCompatTextView textView21 = (AppCompatTextView) v2.f_2.j(inflate, missingId);
                                        if (textView21 != null) {
                                            missingId = R.id.textView24;
                                            AppCompatTextView textView24 = (AppCompatTextView) v2.f_2.j(inflate, missingId);
                                            if (textView24 != null) {
                                                missingId = R.id.textView25;
                                                AppCompatTextView textView25 = (AppCompatTextView) v2.f_2.j(inflate, missingId);
                                                if (textView25 != null) {
                                                    // card, ic_play, thumbnailIvContainer, textView and
                                                    // textView21 are only checked to exist; none of them
                                                    // goes into the binding.
                                                    LinearLayout root = (LinearLayout) inflate;
                                                    ListRowBinding videoItemBinding = new ListRowBinding(root, checkBox, thumbnailButton, thumbnailIv, thumbnailLav, textView24, textView25, 6);
                                                    return new VideoViewHolder(videoItemBinding);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        VideoDetailsBucket video = items.get(position);
        ListRowBinding binding = holder.binding;
        // Selection mode shows binding.v, a MaterialCheckBox, and hides binding.w. Both views are
        // set in either case because a recycled row keeps the visibility from its last bind.
        if (selectionMode) {
            ((MaterialCheckBox) binding.v).setVisibility(View.VISIBLE);
            ((AppCompatImageView) binding.w).setVisibility(View.GONE);
        } else {
            ((MaterialCheckBox) binding.v).setVisibility(View.GONE);
            ((AppCompatImageView) binding.w).setVisibility(View.VISIBLE);
        }

        String filePath = video.getVideoPath();
        String fileName = video.getVideoName();

        View itemView = holder.itemView;
        AnimationUtils.loadAnimation(itemView.getContext(), R.anim.fade_in);

        // The type is guessed from substrings that are case-sensitive and may appear anywhere in
        // the name. So a.mp3.jpg takes this branch, and CLIP.MP3 falls through to the last one.
        if (StringsKt.contains(fileName, ".mp3", false)) {
            ((AppCompatImageView) binding.x).setVisibility(View.GONE);
            ((LottieAnimationView) binding.y).setVisibility(View.VISIBLE);
        } else if (StringsKt.contains(fileName, ".jpg", false)) {
            ((LottieAnimationView) binding.y).setVisibility(View.GONE);
            AppCompatImageView imageView = (AppCompatImageView) binding.x;
            // .jpg rows show a placeholder while loading and skip Glide's transition.
            imageView.setVisibility(View.VISIBLE);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(itemView.getContext())
                    .as(Drawable.class).load(filePath).centerCrop()).placeholder(R.drawable.waiting_banner)).dontAnimate()).into(imageView);
        } else {
            ((LottieAnimationView) binding.y).setVisibility(View.GONE);
            AppCompatImageView imageView = (AppCompatImageView) binding.x;
            // Any other file is loaded from its path, with its source data cached on disk and no
            // placeholder.
            imageView.setVisibility(View.VISIBLE);
            ((RequestBuilder) ((RequestBuilder) Glide.with(itemView.getContext()).as(Drawable.class)
                    .load(filePath).centerCrop()).diskCacheStrategy(DiskCacheStrategy.DATA)).into(imageView);
        }

        ((MaterialCheckBox) binding.v).setChecked(Intrinsics.areEqual(video.isChecked(), Boolean.TRUE));

        File file = new File(video.getVideoPath());
        String name = video.getVideoName();
        AppCompatTextView nameView = (AppCompatTextView) binding.A;
        // Names containing .mp4 lose everything from the last dot, so clip.mp4 becomes clip.
        if (StringsKt.contains(name, ".mp4", false)) {
            nameView.setText(StringsKt.substringBeforeLast(name, ".", name));
        } else if (StringsKt.contains(name, ".mp3", false)) {
            // Names containing .mp3 are cut at the last underscore instead, so song_42.mp3 becomes
            // song. If there is no underscore, the whole name stays.
            nameView.setText(StringsKt.contains(name, ".mp3", false) ? StringsKt.substringBeforeLast(name, "_", name) : StringsKt.substringBeforeLast(name, ".", name));
        } else {
            nameView.setText(StringsKt.substringBeforeLast(name, ".", name));
        }

        // The size text is AppUtils.formatFileSize applied to the size stored in the bucket; the
        // file itself is not read here.
        String valueOf = AppUtils.formatFileSize(video.getVideoSize());
        ((AppCompatTextView) binding.z).setText(valueOf);

        VideoListAdapter adapter = this;
        // New listeners are made on every bind and replace the old ones, so each refers to the
        // bucket and file now shown in this row.
        ItemClickListener clickListener = new ItemClickListener(adapter, file, video, holder);
        ((AppCompatImageView) binding.w).setOnClickListener(clickListener);

        itemView.setOnClickListener(new ItemClickListener(adapter, holder, file, video));

        // The long-click listener receives the position at bind time. The click listeners instead
        // ask the holder for the position when clicked.
        itemView.setOnLongClickListener(new ItemLongClickListener(adapter, position, 1));

        ((MaterialCheckBox) binding.v).setOnClickListener(new ClickHandler(15, adapter, holder));
    }

    public final void toggleSelection(int position) {
        // isChecked() may be null. Comparing it with Boolean.TRUE treats null as unchecked, so the
        // first toggle sets it to true.
        if (Intrinsics.areEqual(items.get(position).isChecked(), Boolean.TRUE)) {
            items.get(position).setChecked(false);
            MediaActionListener listener = this.listener;
            if (listener != null) {
                listener.setItemChecked(position, false);
            }
        } else {
            items.get(position).setChecked(true);
            MediaActionListener listener = this.listener;
            if (listener != null) {
                listener.setItemChecked(position, true);
            }
        }
        // Redraws every row, not just the toggled one.
        notifyDataSetChanged();
    }

    /**
     * Sets every bucket to the given state and redraws. Unlike toggleSelection, it makes no
     * setItemChecked calls.
     */
    public final void selectAll(boolean checked) {
        for (VideoDetailsBucket video : items) {
            video.setChecked(checked);
        }
        notifyDataSetChanged();
    }

}
