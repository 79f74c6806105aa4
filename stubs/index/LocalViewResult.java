// Stands for an internal of Firestore (not served by any registry): local document views and the largest overlay batch id they saw.
package index;

import immutable.SortedDocMap;

public final class LocalViewResult {
    public final int batchId;
    public final SortedDocMap documents;

    private LocalViewResult(int batchId, SortedDocMap documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    public static LocalViewResult of(int batchId, SortedDocMap documents) {
        return new LocalViewResult(batchId, documents);
    }
}
