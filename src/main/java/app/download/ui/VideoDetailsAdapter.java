/*
 * Lists download history entries as rows of the item_history layout and keeps their checked state.
 * setItems must run first, because it stores the list and listener that getItemCount, binding and
 * toggleItemChecked read. Each bind sets visibility, labels and listeners on the row, then
 * launches a ThumbnailLoadTask on a new main-dispatcher scope for the image. Selection changes go
 * through toggleItemChecked, which updates the bucket, tells the listener and redraws all rows.
 */
package app.download.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppUtils;
import app.ads.MediaActionListener2;
import app.ads.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import kotlin.text.StringsKt;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import java.io.File;
import java.util.List;

public final class VideoDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Null until setItems runs; getItemCount reads its size, so the adapter must not be asked for
     * items before then.
     */
    public List details;
    public MediaActionListener2 clickListener;

    public long lastBindTime = 0;
    /**
     * When true, rows show their check box instead of the menu icon; setItems resets it to false.
     */
    public boolean selectionMode;
    public boolean dataChanged;
    public long lastUpdateTime;


    @Override
    public final int getItemCount() {
        return details.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new PlainViewHolder2(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlainViewHolder2 holder = (PlainViewHolder2) viewHolder;
        View itemView = holder.itemView;
        VideoDetailsBucket v = (VideoDetailsBucket) details.get(position);
        try {
            CheckBox checkBox = itemView.findViewById(R.id.cbVideo);
            View findViewById = itemView.findViewById(R.id.ivVideoMore);
            View findViewById2 = itemView.findViewById(R.id.ivFileTypeOverlay);

            if (selectionMode) {
                checkBox.setVisibility(View.VISIBLE);
                findViewById.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.GONE);
                findViewById.setVisibility(View.VISIBLE);
            }
            // A batch entry whose batchCount is 1 and that has a batchId is reported to the
            // listener as removed, so batchId 7 gives onItemRemoved(7). A null listener throws
            // here, which ends this row's bind in the catch below and leaves the remaining views
            // as they were.
            if (Intrinsics.areEqual(v.getBatch(), Boolean.TRUE) && v.getBatchCount() != null) {
                Integer batchCount = v.getBatchCount();
                if (batchCount != null && batchCount.intValue() == 1 && v.getBatchId() != null) {
                    if (clickListener != null) {

                        Integer batchId = v.getBatchId();
                        clickListener.onItemRemoved(batchId != null ? batchId.intValue() : 0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerViewClickInterface");
                        throw null;
                    }
                }

            }
            if (Intrinsics.areEqual(v.isNewVideo(), Boolean.TRUE)) {
                findViewById2.setVisibility(View.VISIBLE);
            } else {
                findViewById2.setVisibility(View.GONE);
            }
            File file = new File(v.getVideoPath());
            String videoPath = v.getVideoPath();
            String videoName = v.getVideoName();
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();

            // Each bind makes a new main-dispatcher scope for the ThumbnailLoadTask, which picks
            // the animation or image view from the file name.
            CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getMain()), null, new ThumbnailLoadTask(holder, videoName, videoPath, null), 3);
            checkBox.setChecked(Intrinsics.areEqual(v.isChecked(), Boolean.TRUE));
            String videoName2 = v.getVideoName();
            // Labels come from the name. An .mp3 keeps the text after its last underscore, so
            // "song_track.mp3" shows "track.mp3". Other names keep the text after the last dot, so
            // "clip.mp4" shows "mp4". A name without the separator is shown whole.
            if (StringsKt.endsWith(videoName2, ".mp4", false) || StringsKt.endsWith(videoName2, ".mp3", false)) {
                String afterLastOrDefault ;
                if (StringsKt.endsWith(videoName2, ".mp3", false)) {
                     afterLastOrDefault = StringsKt.substringAfterLast(videoName2, "_", videoName2);
                } else {
                     afterLastOrDefault = StringsKt.substringAfterLast(videoName2, ".", videoName2);
                }
                ImageView thumbnailIcon = itemView.findViewById(R.id.ivThumbnail);
                // Only the .mp4 case passes the first test, and nothing is set when the layout
                // lacks the icon view.
                if (!StringsKt.endsWith(videoName2, ".mp3", false) && thumbnailIcon!= null) {
                    thumbnailIcon.setImageResource(R.drawable.ic_audio_vector);
                }
                TextView nameText = itemView.findViewById(R.id.tvVideoName);
                if (nameText !=null) {
                    nameText.setText(afterLastOrDefault);
                }
            } else {
                ((AppCompatTextView)itemView.findViewById(R.id.tvVideoName)).setText(StringsKt.substringAfterLast(videoName2, ".", videoName2));
            }
            ((AppCompatTextView)itemView.findViewById(R.id.tvVideoDuration)).setText(AppUtils.formatFileSize(v.getVideoSize()));
            AppCompatImageView menuImageView = itemView.findViewById(R.id.ivVideoMore);
            if (menuImageView != null) {
                // The menu icon and the whole row both get an ItemClickListener2, built through
                // two constructors that differ in argument order: file before bucket here, bucket
                // before file for the row.
                menuImageView.setOnClickListener(new ItemClickListener2(VideoDetailsAdapter.this, holder, file, v));
            }
            itemView.setOnClickListener(new ItemClickListener2(VideoDetailsAdapter.this, holder, v, file));
            itemView.setOnLongClickListener(new ItemLongClickListener(VideoDetailsAdapter.this, position, 0));
            checkBox.setOnClickListener(new ClickHandler(13, VideoDetailsAdapter.this, holder));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Flips the checked flag of the bucket at index, reports the new state with onItemChecked,
     * then redraws every row. If the listener is null, the flag is already flipped when the
     * exception is thrown and the redraw is skipped. That exception and an out-of-range index are
     * only printed.
     */
    public final void toggleItemChecked(int index) {
        try {
            Boolean isChecked = ((VideoDetailsBucket) details.get(index)).isChecked();
            if (Intrinsics.areEqual(isChecked, Boolean.TRUE)) {
                ((VideoDetailsBucket) details.get(index)).setChecked(Boolean.FALSE);
                if (clickListener != null) {
                    clickListener.onItemChecked(index, false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerViewClickInterface");
                    throw null;
                }
            } else {
                ((VideoDetailsBucket) details.get(index)).setChecked(Boolean.TRUE);
                if (clickListener != null) {
                    clickListener.onItemChecked(index, true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerViewClickInterface");
                    throw null;
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the caller's own list object, leaves selection mode, sets dataChanged and redraws all
     * rows; an empty list gives zero rows.
     */
    public final void setItems(List detailsList, MediaActionListener2 listener) {
        Intrinsics.checkNotNullParameter(detailsList, "detailsList");
        selectionMode = false;
        details = detailsList;
        clickListener = listener;
        dataChanged = true;
        notifyDataSetChanged();
    }
}
