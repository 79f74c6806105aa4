// Stands for media3 player-control internals (PlayerControlView.SubSettingViewHolder; no registry serves these merged internals).
package app.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the speed and track popups (layout 2131558534): its text and its check mark.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView labelView;
    /** The same text view: OptionAdapter names it titleView. */
    public final TextView titleView;
    public final View checkView;

    public ItemViewHolder(View view) {
        super(view);
        // 2131362239 is title_view_3, 2131362237 is icon_view_3.
        this.labelView = view.findViewById(2131362239);
        this.titleView = this.labelView;
        this.checkView = view.findViewById(2131362237);
    }
}
