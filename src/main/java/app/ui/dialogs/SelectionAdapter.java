/*
 * Fills a RecyclerView for a ClearAction with one header row followed by one row per
 * SelectionItem, so adapter position p above 0 shows items.get(p - 1). The header shows a fixed
 * string and a check that is visible only while nothing counts as selected. Item rows show the
 * item label and a check derived from the item's group flags and the SelectionStore state. Binding
 * needs the host's storeRef, which is also cast to SelectionStore. Header clicks go to
 * ViewClickListener and item clicks to BatchSaveAction, while setItems swaps the list and
 * refreshes the host's check icon from the new items.
 */
package app.ui.dialogs;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.SelectionStore;
import app.selection.SelectionKey;
import app.selection.SelectionStoreRef;
import app.state.SelectionState;

import java.util.ArrayList;
import java.util.List;

public final class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Same ClearAction as owner; the constructor stores one argument in both fields.
     */
    public final ClearAction host;
    /**
     * Raw list of SelectionItem. setItems replaces the reference rather than mutating the list in
     * place.
     */
    public List items;
    /**
     * Mode 0 decides the header check from the store's selection map and wires ViewClickListener
     * type 1. Any other mode uses the items' own flags and type 3. Mode 1 also overrides item-row
     * checks in bindItem.
     */
    public final int mode;
    public final ClearAction owner;

    public SelectionAdapter(ClearAction clearAction, int mode) {
        super();
        this.items = new ArrayList();
        this.mode = mode;
        this.host = clearAction;
        this.owner = clearAction;
    }

    private final void applyQuery(String query) {
    }

    @Override
    public final int getItemCount() {
        // An empty list yields no rows at all, so the header never appears alone; three items give
        // four rows.
        if (this.items.isEmpty()) {
            return 0;
        } else {
            return this.items.size() + 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        switch (this.mode) {
            case 1:
                this.bindItem((ItemViewHolder) holder, pos);
                return;
            default:
                this.bindItem((ItemViewHolder) holder, pos);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, header included, uses the same layout whatever viewType is. attachToRoot is
        // false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(this.owner.getContext())
                .inflate(2131558534, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Returns true as soon as any item's group key is a key of the state's selections map. With no
     * items it returns false.
     */
    public boolean hasSelection(SelectionState selectionState) {
        for (int idx = 0; idx < this.items.size(); idx++) {
            SelectionKey key = ((SelectionItem) this.items.get(idx)).group.key;
            if (selectionState.selections.containsKey(key)) {
                return true;
            }
        }
        return false;
    }

    public void setItems(List newItems) {
        boolean hasAnySelection = false;
        for (int j = 0; j < newItems.size(); j++) {
            // An item counts as selected when its group's selected array is true at the item's own
            // index. The scan stops at the first hit.
            if (((SelectionItem) newItems.get(j)).group.selected[((SelectionItem) newItems.get(j)).index]) {
                hasAnySelection = true;
                break;
            }
        }
        ClearAction clearAction = this.host;

        // With no check icon, only the list is replaced. Otherwise the icon and its content
        // description both switch between the host's checked and unchecked pair.
        ImageView imageView = clearAction.checkIcon;
        if (imageView != null) {
            Drawable drawable;
            if (hasAnySelection) {
                drawable = clearAction.checkedDrawable;
            } else {
                drawable = clearAction.uncheckedDrawable;
            }
            imageView.setImageDrawable(drawable);
            String desc;
            if (hasAnySelection) {
                desc = clearAction.checkedDescription;
            } else {
                desc = clearAction.uncheckedDescription;
            }
            clearAction.checkIcon.setContentDescription(desc);
        }
        // Cập nhật mảng dữ liệu
        this.items = newItems;
    }

    public void bindItem(ItemViewHolder holder, int pos) {
        switch (this.mode) {
            case 1:
                this.bindRow(holder, pos);
                // For item rows this replaces the visibility bindRow just set, using only the
                // group flag, so in mode 1 a missing store entry does not hide a flagged item. The
                // header row at position 0 keeps bindRow's result.
                if (pos > 0) {
                    SelectionItem item = (SelectionItem) this.items.get(pos - 1);
                    int visibility = 0;
                    if (!item.group.selected[item.index]) {
                        // View.INVISIBLE, so the check keeps its space and rows stay aligned.
                        visibility = 4;
                    }
                    holder.checkView.setVisibility(visibility);
                }
                return;
            default:
                this.bindRow(holder, pos);
        }
    }

    public final void bindRow(ItemViewHolder holder, int pos) {
        SelectionStoreRef selectionStoreRef = this.owner.storeRef;
        // Without a store nothing is bound, not even a click listener.
        if (selectionStoreRef != null) {
            if (pos == 0) {
                switch (this.mode) {
                    case 0:
                        TextView textView2 = holder.labelView;
                        textView2.setText(2132017392);
                        int checkVisibility;
                        // The check is hidden when any item key appears in the store's selections
                        // and shown when none does.
                        if (hasSelection(((SelectionStore) this.host.storeRef).getSelectionState())) {
                            checkVisibility = 4;
                        } else {
                            checkVisibility = 0;
                        }

                        holder.checkView.setVisibility(checkVisibility);

                        // Gán listener cho sự kiện click vào dòng
                        holder.itemView.setOnClickListener(new ViewClickListener(this, 1));
                        return;
                    default:
                        TextView textView = holder.labelView;
                        boolean anySelected = false;
                        // Unlike mode 0, this header looks at the item flags, not at the store.
                        textView.setText(2132017393);
                        // Duyệt toàn bộ item
                        for (int idx = 0; idx < this.items.size(); idx++) {

                            SelectionItem item = (SelectionItem) this.items.get(idx);
                            // Làm nút check ẩn đi nếu tìm thấy ít nhất 1 item được chọn
                            if (item.group.selected[item.index]) {
                                anySelected = true;
                                break;
                            }
                        }
                        // Set trạng thái hiển thị nút check
                        if (anySelected) {
                            // Ẩn nút
                            int visibility = 4;
                            holder.checkView.setVisibility(visibility);
                        } else {
                            // Hiện nút
                            int visibility = 0;
                            holder.checkView.setVisibility(visibility);
                        }

                        // Gán listener cho sự kiện click vào dòng
                        holder.itemView.setOnClickListener(new ViewClickListener(this, 3));
                        return;
                }
            } else {

                // Minus one skips the header row at position 0.
                SelectionItem selectionItem = (SelectionItem) items.get(pos - 1);
                SelectionKey selectionKey = selectionItem.group.key;
                // Kiểm tra xem người dùng đã chọn item này chưa, nếu có bật check nút
                Object value = ((SelectionStore) selectionStoreRef).getSelectionState().selections.get(selectionKey);
                int prim;
                // Both conditions must hold: the store has a non-null value for the group's key,
                // and the item's flag is set. A key present with the flag false, or a flag set
                // with no store entry, both hide the check.
                if (value != null && selectionItem.group.selected[selectionItem.index]) {
                    prim = 1;
                } else {
                    prim = 0;
                }
                holder.labelView.setText(selectionItem.label);

                int v;
                if (prim != 0) {
                    v = 0;
                } else {
                    v = 4;
                }
                // Hiển thị nút check
                holder.checkView.setVisibility(v);

                // Gán listener cho sự kiện click vào item cụ thể
                BatchSaveAction batchSaveAction = new BatchSaveAction(this, selectionStoreRef, selectionKey, selectionItem, 0);
                holder.itemView.setOnClickListener(batchSaveAction);
            }
        }
    }
}
