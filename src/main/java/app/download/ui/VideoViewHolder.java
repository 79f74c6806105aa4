package app.download.ui;

import android.widget.LinearLayout;

import androidx.appcompat.widget.r1_2;
import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final r1_2 binding;

    public VideoViewHolder(r1_2 videoItemBinding) {
        // The cast throws unless that binding field holds a LinearLayout.
        super((LinearLayout) videoItemBinding.u);
        this.binding = videoItemBinding;
    }
}
