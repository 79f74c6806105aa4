// Stands for media3 player-control internals (androidx.media3.common.Tracks.Group; no registry serves these merged internals).
package app.ui.dialogs;

import app.selection.SelectionKey;

/**
 * A track group as the player plays it: key is the group, selected[i] tells whether its track i is playing.
 */
public final class SelectionGroup {
    public final SelectionKey key;
    public final boolean[] selected;

    public SelectionGroup(SelectionKey key, boolean[] selected) {
        this.key = key;
        this.selected = selected;
    }
}
