// Stands for media3 player-control internals (androidx.media3.common.TrackSelectionParameters.Builder; no registry serves these merged internals).
package app.state;

import app.selection.SelectionKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Starts from a copy of a state (or from the defaults when that is null); new SelectionState(builder) makes the result.
 */
public final class SelectionStateBuilder {
    final Map<SelectionKey, List<Integer>> selections = new LinkedHashMap<>();
    final Set<Integer> disabledTypes = new HashSet<>();
    public int typeFlags;
    String[] values = new String[0];
    public boolean strict;

    public SelectionStateBuilder(SelectionState state) {
        if (state != null) {
            this.selections.putAll(state.selections);
            this.disabledTypes.addAll(state.disabledTypes);
            this.typeFlags = state.typeFlags;
            this.values = state.values.clone();
            this.strict = state.strict;
        }
    }

    /** Removes the overrides of every group of this track type. */
    public SelectionStateBuilder clearType(int type) {
        Iterator<SelectionKey> keys = this.selections.keySet().iterator();
        while (keys.hasNext()) {
            if (keys.next().type == type) {
                keys.remove();
            }
        }
        return this;
    }

    /** Switches this track type back on. */
    public SelectionStateBuilder enableType(int type) {
        this.disabledTypes.remove(type);
        return this;
    }

    /** Chooses one track of a group, replacing any override of the same track type. */
    public SelectionStateBuilder setOverride(SelectionKey key, int trackIndex) {
        clearType(key.type);
        this.selections.put(key, Collections.unmodifiableList(new ArrayList<>(Collections.singletonList(trackIndex))));
        return this;
    }

    public SelectionStateBuilder setValues(String[] languages) {
        this.values = languages.clone();
        return this;
    }
}
