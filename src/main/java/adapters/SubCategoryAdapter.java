package adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConstraintBinding;
import app.ui.dialogs.ActionClickListener;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.model.ModelCaption;

import java.util.ArrayList;
import java.util.List;

import requests.RequestHolder;

/*
 * The sub category chips of ActivityCaptionSubCategory: one chip a ModelCaption.NewSubCategory,
 * showing its name; the selected chip is filled with the screen's colour. A tapped chip goes to
 * ActionClickListener kind 9, which reads the screen from listener (a RequestHolder) and shows
 * that sub category's captions.
 */
public final class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ChipHolder> {
    public List items = new ArrayList();
    public RequestHolder listener;
    public int selected;

    /** Marks the chip at position as the selected one and redraws the chips. */
    public final void setSelected(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    /** Lays the rows out side by side when the layout gives the list no layout manager. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(recyclerView.getContext(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
        }
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        TextView chip = new TextView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
        chip.setLayoutParams(params);
        chip.setPadding((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (8 * density));
        chip.setGravity(Gravity.CENTER);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return new ChipHolder(new ConstraintBinding(17, chip, chip));
    }

    @Override
    public void onBindViewHolder(ChipHolder holder, int position) {
        TextView chip = (TextView) holder.binding.name;
        Context context = chip.getContext();
        chip.setText(((ModelCaption.NewSubCategory) items.get(position)).getName());
        if (position == selected) {
            chip.setBackgroundColor(ContextCompat.getColor(context, R.color.lenovo_blue));
            chip.setTextColor(0xFFFFFFFF);
        } else {
            chip.setBackgroundColor(0xFFE0E0E0);
            chip.setTextColor(0xFF212121);
        }
        chip.setOnClickListener(new ActionClickListener(this, position, 9));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ChipHolder extends RecyclerView.ViewHolder {
        public final ConstraintBinding binding;

        public ChipHolder(ConstraintBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
