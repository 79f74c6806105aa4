// Stands for an internal of Firestore (not served by any registry): a position in the remote document cache (read time, key, batch id).
package model;

import ordering.KeyComparator;

public final class IndexOffset implements Comparable<IndexOffset> {
    public static final IndexOffset NONE = new IndexOffset(SnapshotTime.NONE, new DocKey(new CollectionPath(new java.util.ArrayList<>())), -1);
    /** Orders documents by the offset they stand at. */
    public static final KeyComparator COMPARATOR = (a, b) -> fromDocument((MutableDoc) a).compareTo(fromDocument((MutableDoc) b));

    public final SnapshotTime readTime;
    public final DocKey documentKey;
    public final int largestBatchId;

    public IndexOffset(SnapshotTime readTime, DocKey documentKey, int largestBatchId) {
        this.readTime = readTime;
        this.documentKey = documentKey;
        this.largestBatchId = largestBatchId;
    }

    public static IndexOffset fromDocument(MutableDoc doc) {
        return new IndexOffset(doc.readTime, doc.key, -1);
    }

    @Override
    public int compareTo(IndexOffset other) {
        int c = readTime.compareTo(other.readTime);
        if (c != 0) {
            return c;
        }
        c = documentKey.compareTo(other.documentKey);
        return c != 0 ? c : Integer.compare(largestBatchId, other.largestBatchId);
    }

    @Override
    public String toString() {
        return "IndexOffset{readTime=" + readTime.timestamp + ", documentKey=" + documentKey + ", largestBatchId=" + largestBatchId + "}";
    }
}
