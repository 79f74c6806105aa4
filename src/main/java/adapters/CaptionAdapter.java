/*
 * Shows a list of caption strings as plain text rows built in code, with no layout file.
 * onCreateViewHolder makes each row through newRowText, and onBindViewHolder writes the caption
 * and attaches a click handler that holds that caption. The tap reads listener only when it
 * happens, so a listener set after binding still takes effect.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.SharedState;
import app.binding.ConstraintBinding;
import app.helpers.GestureHelper;

import free.video.downloader.statussaver.captions.activity.ActivityCaptionShare;

import java.util.ArrayList;
import java.util.List;

/*
 * The captions of one sub category (ActivityCaptionSubCategory): one row a caption text. The
 * screen puts a GestureHelper naming itself into listener; a tapped row opens ActivityCaptionShare
 * for that caption (extra "SHARE_DATA"). Rows tapped before the listener is set do nothing.
 */
public final class CaptionAdapter extends RecyclerView.Adapter<CaptionAdapter.CaptionHolder> {
    public final List<String> captions;
    public GestureHelper listener;

    public CaptionAdapter(List<String> captions) {
        // A null list becomes an empty one, so getItemCount and binding never see null; a list
        // that is passed in is kept by reference, not copied.
        this.captions = captions != null ? captions : new ArrayList<>();
    }

    /** Lays the rows out one under another when the layout gives the list no layout manager. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only fills a missing manager; one set by the layout or by the screen is left in place.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(recyclerView.getContext(), androidx.recyclerview.widget.RecyclerView.VERTICAL, false));
        }
    }

    @Override
    public CaptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = newRowText(parent);
        return new CaptionHolder(new ConstraintBinding(17, text, text));
    }

    @Override
    public void onBindViewHolder(CaptionHolder holder, int position) {
        // The caption is held per bind, and setOnClickListener replaces the previous handler, so a
        // recycled holder opens the caption it now shows, not an earlier one.
        final String caption = captions.get(position);
        ((TextView) holder.binding.name).setText(caption);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GestureHelper helper = CaptionAdapter.this.listener;
                if (helper == null) {
                    return;
                }
                // Counted before the share screen opens; the counter is a static field.
                SharedState.clickCount++;
                // The helper's host must be an Activity, or this cast throws.
                Activity host = (Activity) helper.host;
                Intent intent = new Intent(host, ActivityCaptionShare.class);
                intent.putExtra("SHARE_DATA", caption);
                host.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return captions.size();
    }

    public static final class CaptionHolder extends RecyclerView.ViewHolder {
        public final ConstraintBinding binding;

        public CaptionHolder(ConstraintBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** A readable text row: dark text on white, full width, with margins and padding. */
    public static TextView newRowText(ViewGroup parent) {
        Context context = parent.getContext();
        // Sizes are written in dp and multiplied by density, so at a density of 2.0 the 16 dp side
        // padding becomes 32 px and the 4 dp vertical margin becomes 8 px; the int cast drops any
        // fraction.
        float density = context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) (8 * density), (int) (4 * density), (int) (8 * density), (int) (4 * density));
        text.setLayoutParams(params);
        text.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
        text.setBackgroundColor(0xFFFFFFFF);
        text.setTextColor(0xFF212121);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return text;
    }
}
