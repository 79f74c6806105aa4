// Stands for media3 player-control internals (the track row click of PlayerControlView.TrackSelectionAdapter; no registry serves these merged internals).
package app.ui.dialogs;

import android.view.View;

import app.dispatch.SelectionStore;
import app.features.FeatureSupport;
import app.selection.SelectionKey;
import app.selection.SelectionStoreRef;
import app.state.SelectionState;
import app.state.SelectionStateBuilder;

/**
 * Kind 0: a tap on a track row makes that track the chosen one of its type, switches the type back on,
 * shows its name as the audio setting (audio popup, adapter mode 0) and closes the popup.
 */
public final class BatchSaveAction implements View.OnClickListener {
    public final SelectionAdapter adapter;
    public final SelectionStoreRef storeRef;
    public final SelectionKey key;
    public final SelectionItem item;
    public final int kind;

    public BatchSaveAction(SelectionAdapter adapter, SelectionStoreRef storeRef, SelectionKey key, SelectionItem item, int kind) {
        this.adapter = adapter;
        this.storeRef = storeRef;
        this.key = key;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // 29 is the command that sets track selection parameters.
        if (!((FeatureSupport) storeRef).supports(29)) {
            return;
        }
        SelectionStore store = (SelectionStore) storeRef;
        SelectionStateBuilder builder = new SelectionStateBuilder(store.getSelectionState());
        builder.setOverride(key, item.index);
        builder.enableType(key.type);
        store.setSelectionState(new SelectionState(builder));
        ClearAction host = adapter.host;
        if (adapter.mode == 0) {
            host.labelHolder.labels[1] = item.label;
        }
        host.popupWindow.dismiss();
    }
}
