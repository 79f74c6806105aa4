// Stands for an internal of Firestore (not served by any registry): the queued write batches of one user.
package app.local;

import app.mutation.MutationBatch;

import java.util.ArrayList;
import java.util.List;

public class MutationQueue {
    public final String uid;
    public final List<MutationBatch> batches = new ArrayList<>();
    public boolean started;

    public MutationQueue(String uid) {
        this.uid = uid;
    }

    public void start() {
        started = true;
    }

    public List<MutationBatch> getAllMutationBatches() {
        return new ArrayList<>(batches);
    }
}
