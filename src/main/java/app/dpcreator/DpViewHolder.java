package app.dpcreator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One frame of a DP gallery category (DpHolder): a square picture of the frame's preview.
 */
public final class DpViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView image;

    public DpViewHolder(AppCompatImageView image) {
        super(image);
        this.image = image;
    }
}
