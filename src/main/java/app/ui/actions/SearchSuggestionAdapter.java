package app.ui.actions;

import android.util.TypedValue;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.InProgressBinding;
import app.download.ui.SearchSuggestionHolder;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the home screen's search-suggestions popup (HomeFragment.scrollHelper): one row a
 * suggested text, with a site icon, the text and a "Search for" line (SearchSuggestionHolder binds
 * them). Taps are read by the popup's RecyclerTapListener, not here.
 */
public final class SearchSuggestionAdapter extends RecyclerView.Adapter<SearchSuggestionHolder> {

    private final ArrayList<String> items = new ArrayList<>();

    /** Replaces the rows with the given texts and redraws the list. */
    public final void setItems(List<String> texts) {
        items.clear();
        items.addAll(texts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SearchSuggestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.content.Context context = parent.getContext();
        int pad = dp(parent, 8);
        int iconSize = dp(parent, 28);
        ConstraintLayout row = new ConstraintLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(pad, pad, pad, pad);
        AppCompatImageView icon = new AppCompatImageView(context);
        icon.setId(android.view.View.generateViewId());
        AppCompatTextView title = new AppCompatTextView(context);
        title.setId(android.view.View.generateViewId());
        title.setSingleLine(true);
        AppCompatTextView subtitle = new AppCompatTextView(context);
        subtitle.setId(android.view.View.generateViewId());
        subtitle.setSingleLine(true);
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(iconSize, iconSize);
        iconParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        iconParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        iconParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        row.addView(icon, iconParams);
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.startToEnd = icon.getId();
        titleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.setMarginStart(pad);
        row.addView(title, titleParams);
        ConstraintLayout.LayoutParams subtitleParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        subtitleParams.startToStart = title.getId();
        subtitleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        subtitleParams.topToBottom = title.getId();
        row.addView(subtitle, subtitleParams);

        // Variant 12 of InProgressBinding is the icon / title / subtitle row. The holder's adapter
        // field is for the download lists' adapter, which this popup does not use.
        return new SearchSuggestionHolder(null, new InProgressBinding(row, icon, title, subtitle, 12));
    }

    @Override
    public void onBindViewHolder(SearchSuggestionHolder holder, int position) {
        holder.bindSuggestion(items.get(position));
    }

    private static int dp(ViewGroup parent, int value) {
        return Math.round(value * parent.getResources().getDisplayMetrics().density);
    }
}
