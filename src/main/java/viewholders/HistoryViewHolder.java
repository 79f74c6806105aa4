package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemHistoryBinding;

/** A row of the browsing history list (MultiViewAdapter mode 6): a date header or a visited page. */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    /** Set by the adapter right after the holder is built. */
    public ItemHistoryBinding binding;

    public HistoryViewHolder(View itemView) {
        super(itemView);
    }
}
