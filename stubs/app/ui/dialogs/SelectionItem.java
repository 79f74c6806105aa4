// Stands for media3 player-control internals (PlayerControlView.TrackInformation; no registry serves these merged internals).
package app.ui.dialogs;

/**
 * One row of a track popup: track index of its group and the name shown for it.
 */
public final class SelectionItem {
    public final SelectionGroup group;
    public final int index;
    public final String label;

    public SelectionItem(SelectionGroup group, int index, String label) {
        this.group = group;
        this.index = index;
        this.label = label;
    }
}
