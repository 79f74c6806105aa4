// Stands for an internal of Firestore (not served by any registry): the pending local change of a document and its batch id.
package mutation;

public final class Overlay {
    public final Change change;
    public final int largestBatchId;

    public Overlay(Change change, int largestBatchId) {
        this.change = change;
        this.largestBatchId = largestBatchId;
    }
}
