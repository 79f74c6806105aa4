package helpers;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ItemClickAction;
import app.binding.ConstraintBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The bio texts of one bio category (ActivityBioSubCategory): one row a text. The screen sets
 * itemClickListener once the list is shown; a tapped row hands its text to it (the edit and share
 * screen opens). Rows tapped before that do nothing.
 */
public final class CategoryHelper extends RecyclerView.Adapter<CategoryHelper.TextHolder> {
    public final List texts;
    public ItemClickAction itemClickListener;

    public CategoryHelper(List texts) {
        this.texts = texts != null ? texts : new ArrayList();
    }

    /** Lays the rows out one under another when the layout gives the list no layout manager. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(recyclerView.getContext(), androidx.recyclerview.widget.RecyclerView.VERTICAL, false));
        }
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = adapters.CaptionAdapter.newRowText(parent);
        return new TextHolder(new ConstraintBinding(17, text, text));
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        final String text = String.valueOf(texts.get(position));
        ((TextView) holder.binding.name).setText(text);
        holder.itemView.setOnClickListener(view -> {
            ItemClickAction action = CategoryHelper.this.itemClickListener;
            if (action != null) {
                action.onItemClick(text);
            }
        });
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    public static final class TextHolder extends RecyclerView.ViewHolder {
        public final ConstraintBinding binding;

        public TextHolder(ConstraintBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
