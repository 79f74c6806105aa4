// Stands for an internal of Firestore (not served by any registry): how far an index has been backfilled.
package model;

public final class IndexState {
    public final long sequenceNumber;
    public final IndexOffset offset;

    public IndexState(long sequenceNumber, IndexOffset offset) {
        this.sequenceNumber = sequenceNumber;
        this.offset = offset;
    }
}
