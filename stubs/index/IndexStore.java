// Stands for an internal of Firestore (not served by any registry): the local store parts that index backfill reads.
package index;

import shared.DataAccess;

public class IndexStore {
    public final SqlIndexManager indexManager;
    /** Local documents view: primary = remote documents, secondary = overlay cache. */
    public final DataAccess localDocuments;

    public IndexStore(SqlIndexManager indexManager, DataAccess localDocuments) {
        this.indexManager = indexManager;
        this.localDocuments = localDocuments;
    }
}
