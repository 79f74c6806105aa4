// Stands for media3 player-control internals (androidx.media3.common.TrackSelectionParameters; no registry serves these merged internals).
package app.state;

import app.selection.SelectionKey;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An unchangeable track selection state, made from a SelectionStateBuilder.
 */
public final class SelectionState {
    /** Chosen track indexes per track group (the overrides); a group without an entry is chosen automatically. */
    public final Map<SelectionKey, List<Integer>> selections;
    /** Track types (1 audio, 2 video, 3 text) that are switched off. */
    public final Set<Integer> disabledTypes;
    /** Text selection flags to ignore. */
    public final int typeFlags;
    /** Preferred text languages, most preferred first. */
    public final String[] values;
    /** Whether a text track of undetermined language may be chosen when no preferred language matches. */
    public final boolean strict;

    public SelectionState(SelectionStateBuilder builder) {
        this.selections = Collections.unmodifiableMap(new LinkedHashMap<>(builder.selections));
        this.disabledTypes = Collections.unmodifiableSet(new HashSet<>(builder.disabledTypes));
        this.typeFlags = builder.typeFlags;
        this.values = builder.values.clone();
        this.strict = builder.strict;
    }
}
