/*
 * Turns each entry of paths into one picture cell. onCreateViewHolder builds a bare ImageView in
 * code, onBindViewHolder loads the file into it with Glide and sets its tap handler, and taps
 * leave through itemListener.
 */
package app.core.common.base.dpdownload.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of the saved DPs (two columns): one square picture per file path; a tapped picture goes to
 * itemListener with its position.
 */
public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.PictureHolder> {

    /** What a tapped picture reports. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final Activity activity;
    /**
     * This is the caller's list itself, not a copy, so getItemCount and binding always read it as
     * it is now.
     */
    public final List<String> paths;
    /**
     * Set after construction; while it is null, taps are ignored.
     */
    public OnItemClickListener itemListener;

    public DownloadsAdapter(Activity activity, List<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @NonNull
    @Override
    public PictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView picture = new ImageView(parent.getContext());
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cell's height is half the parent's width, so a parent 1080 px wide gives 540 px;
        // before layout the width is 0 and the height falls back to WRAP_CONTENT.
        int side = parent.getWidth() > 0 ? parent.getWidth() / 2 : ViewGroup.LayoutParams.WRAP_CONTENT;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side);
        // 4 dp in pixels, truncated: a density of 2.75 gives 11 px.
        int margin = (int) (4 * parent.getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        picture.setLayoutParams(params);
        return new PictureHolder(picture);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureHolder holder, int position) {
        Glide.with(activity).load(paths.get(position)).into(holder.picture);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time rather than bind time, so the index follows items that have moved;
            // NO_POSITION means the holder is leaving the list.
            int index = holder.getBindingAdapterPosition();
            if (itemListener != null && index != RecyclerView.NO_POSITION) {
                itemListener.onItemClick(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class PictureHolder extends RecyclerView.ViewHolder {
        public final ImageView picture;

        public PictureHolder(View itemView) {
            super(itemView);
            this.picture = (ImageView) itemView;
        }
    }
}
