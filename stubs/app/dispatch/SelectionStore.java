// Stands for media3 player-control internals (androidx.media3.common.Player get/setTrackSelectionParameters; no registry serves these merged internals).
package app.dispatch;

import app.features.FeatureSupport;
import app.selection.SelectionStoreRef;
import app.state.SelectionState;

/**
 * A player whose track selection state can be read and replaced.
 */
public interface SelectionStore extends SelectionStoreRef, FeatureSupport {
    SelectionState getSelectionState();

    void setSelectionState(SelectionState state);
}
