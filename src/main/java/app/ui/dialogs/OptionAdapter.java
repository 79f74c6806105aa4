/*
 * Lists labelled options for a ClearAction dialog and draws a check on the row at selectedIndex.
 * Each row gets an ActionClickListener of kind 0, which applies the matching float and dismisses
 * the dialog.
 */
package app.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ClearAction owner;
    public int selectedIndex;
    public final String[] labels;
    /**
     * Parallel to labels: values[i] is applied for labels[i], so values must be at least as long
     * as labels.
     */
    public final float[] values;

    public OptionAdapter(ClearAction clearAction, String[] labels, float[] values) {
        this.owner = clearAction;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public final int getItemCount() {
        return this.labels.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ItemViewHolder h = (ItemViewHolder) holder;
        String[] labels = this.labels;
        // The guard keeps an out-of-range index from throwing; such a row just keeps its previous
        // text.
        if (i < labels.length) {
            h.titleView.setText(labels[i]);
        }
        // An int field starts at 0, so the first row shows as selected until the owner sets
        // another index.
        int selectedIdx = this.selectedIndex;
        View itemView = h.itemView;
        View iconView = h.checkView;
        if (i == selectedIdx) {
            itemView.setSelected(true);
            iconView.setVisibility(View.VISIBLE);
        } else {
            itemView.setSelected(false);
            // View.INVISIBLE, so the check keeps its space and the rows stay aligned.
            iconView.setVisibility(View.INVISIBLE);
        }
        // A new listener on every bind captures i, so a recycled row reports the position it
        // currently shows.
        itemView.setOnClickListener(new ActionClickListener(this, i, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ClearAction clearAction = this.owner;
        Context context = clearAction.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false, because RecyclerView adds the row view itself.
        View itemView = inflater.inflate(2131558534, viewGroup, false);
        return new ItemViewHolder(itemView);
    }
}
