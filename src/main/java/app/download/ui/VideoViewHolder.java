/*
 * Row holder for VideoListAdapter. It casts the ListRowBinding's u member to LinearLayout for the
 * item view and keeps the binding for binding and click handling.
 */
package app.download.ui;

import android.widget.LinearLayout;

import app.binding.ListRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final ListRowBinding binding;

    public VideoViewHolder(ListRowBinding videoItemBinding) {
        super((LinearLayout) videoItemBinding.u);
        this.binding = videoItemBinding;
    }
}
