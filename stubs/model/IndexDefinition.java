// Stands for an internal of Firestore (not served by any registry): a field index of a collection group and its backfill state.
package model;

import java.util.ArrayList;

public final class IndexDefinition {
    public static final IndexState INITIAL_STATE = new IndexState(0L, IndexOffset.NONE);

    public final int id;
    public final String collectionGroup;
    public final ArrayList segments;
    public final IndexState state;

    public IndexDefinition(int id, String collectionGroup, ArrayList segments, IndexState state) {
        this.id = id;
        this.collectionGroup = collectionGroup;
        this.segments = segments;
        this.state = state;
    }
}
