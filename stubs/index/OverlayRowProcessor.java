// Stands for an internal of Firestore (not served by any registry): reads one document_overlays row and remembers where the page stopped.
package index;

import android.database.Cursor;

import firestoreutil.TaskQueue;
import shared.DataAccess;

import java.util.Map;

public final class OverlayRowProcessor {
    private final DataAccess overlayCache;
    private final int[] lastBatchId;
    private final String[] lastCollectionPath;
    private final String[] lastDocumentId;
    private final TaskQueue taskQueue;
    private final Map results;

    public OverlayRowProcessor(DataAccess overlayCache, int[] lastBatchId, String[] lastCollectionPath,
            String[] lastDocumentId, TaskQueue taskQueue, Map results) {
        this.overlayCache = overlayCache;
        this.lastBatchId = lastBatchId;
        this.lastCollectionPath = lastCollectionPath;
        this.lastDocumentId = lastDocumentId;
        this.taskQueue = taskQueue;
        this.results = results;
    }

    /** Columns: overlay_mutation, largest_batch_id, collection_path, document_id. */
    public void accept(Cursor row) {
        lastBatchId[0] = row.getInt(1);
        lastCollectionPath[0] = row.getString(2);
        lastDocumentId[0] = row.getString(3);
        overlayCache.processOverlayRow(taskQueue, results, row);
    }
}
