// Stands for an internal of Firestore (not served by any registry): the writes of one batch.
package app.mutation;

import java.util.List;

public class MutationBatch {
    public final int batchId;
    public final List<Mutation> mutations;

    public MutationBatch(int batchId, List<Mutation> mutations) {
        this.batchId = batchId;
        this.mutations = mutations;
    }
}
