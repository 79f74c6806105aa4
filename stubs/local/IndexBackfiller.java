// Stands for an internal of Firestore (not served by any registry): the index backfiller.
package local;

import index.BackfillTask;
import index.IndexScheduler;
import index.SqlPersistence;

public class IndexBackfiller extends BackfillTask {
    public static final long backfillDelay = 60000L;

    public IndexBackfiller(SqlPersistence persistence, IndexScheduler scheduler, int maxDocuments) {
        super(persistence, scheduler, maxDocuments);
    }
}
