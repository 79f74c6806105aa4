// Stands for an internal of Firestore (not served by any registry): the index backfiller (how many documents one run may process).
package index;

public class BackfillTask {
    public final IndexScheduler scheduler;
    public final IndexScheduler storeProvider;
    public final int maxDocuments;
    public final SqlPersistence persistence;

    public BackfillTask(SqlPersistence persistence, IndexScheduler scheduler, int maxDocuments) {
        this.persistence = persistence;
        this.scheduler = scheduler;
        this.storeProvider = scheduler;
        this.maxDocuments = maxDocuments;
    }
}
