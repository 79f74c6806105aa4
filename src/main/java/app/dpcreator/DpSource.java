package app.dpcreator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.InProgressBinding;

/**
 * Row of the DP editor filter list (MultiViewAdapter's last type): a filter preview and its
 * title. The adapter sets binding right after building the holder.
 */
public final class DpSource extends RecyclerView.ViewHolder {
    public InProgressBinding binding;

    public DpSource(View itemView) {
        super(itemView);
    }

    /** Position of this row in its adapter: the filter the row stands for. */
    public final int currentIndex() {
        return getBindingAdapterPosition();
    }
}
