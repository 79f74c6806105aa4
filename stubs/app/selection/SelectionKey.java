// Stands for media3 player-control internals (androidx.media3.common.TrackGroup; no registry serves these merged internals): the key of a track override.
package app.selection;

/**
 * One group of tracks of a media item: id names the group and type is its track type
 * (1 audio, 2 video, 3 text). Selection states keep their overrides under this key.
 */
public final class SelectionKey {
    public final String id;
    public final int type;

    public SelectionKey(String id, int type) {
        this.id = id;
        this.type = type;
    }
}
