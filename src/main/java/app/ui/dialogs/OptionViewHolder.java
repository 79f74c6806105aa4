/*
 * Caches the title, subtitle and icon views of one option row for a ClearAction, and sends the
 * row's clicks to a ViewClickListener of kind 2.
 */
package app.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionViewHolder extends RecyclerView.ViewHolder {

    public final ClearAction owner;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    public OptionViewHolder(ClearAction clearAction, View view) {
        super(view);
        this.owner = clearAction;
        // Focusable is forced on only below API 26.
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk < 26) {
            view.setFocusable(true);
        }
        TextView titleView = view.findViewById(2131362239);
        this.titleView = titleView;
        TextView subtitleView = view.findViewById(2131362261);
        this.subtitleView = subtitleView;
        ImageView iconView = view.findViewById(2131362237);
        this.iconView = iconView;
        // The listener is set once, when the holder is created, instead of on every bind.
        view.setOnClickListener(new ViewClickListener(this, 2));
    }
}
