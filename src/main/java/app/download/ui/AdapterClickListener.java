/*
 * Counts clicks on an in-progress download row in shared state and toggles that row's selection in
 * the adapter. The type fixed at construction decides whether the toggle depends on the adapter's
 * selection mode.
 */
package app.download.ui;

import android.view.View;

import app.ads.SharedState;

public final class AdapterClickListener implements View.OnClickListener {
        // 0: toggle only in selection mode, otherwise always toggle
        public final int type;
        public final InProgressAdapter adapter;
        public final InProgressViewHolder holder;

        public AdapterClickListener(InProgressAdapter adapter, InProgressViewHolder holder, int type) {
            this.type = type;
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            switch (type) {
                case 0: {
            // Counted before the mode check, so clicks outside selection mode are still counted.
            SharedState.clickCount++;

            if (adapter.selectionMode) {
                // The position is read at click time from the holder's current binding, not
                // captured at bind time, so it follows any later moves in the list.
                int pos = holder.getBindingAdapterPosition();
                adapter.toggleSelection(pos);
            }
            return;
                }
                default: {
                    SharedState.clickCount++;
                    int pos = holder.getBindingAdapterPosition();
                    adapter.toggleSelection(pos);
                    return;
                }
            }
        }
}
