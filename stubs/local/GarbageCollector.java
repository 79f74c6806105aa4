// Stands for an internal of Firestore (not served by any registry): removes cached documents beyond the limits.
package local;

public class GarbageCollector {
    public final SQLitePersistence persistence;
    public int runs;

    public GarbageCollector(SQLitePersistence persistence) {
        this.persistence = persistence;
    }

    public void collect(GarbageCollectionParams params) {
        persistence.execute("DELETE FROM target_documents WHERE target_id = 0 AND sequence_number < ?", (long) params.percentileToCollect);
        runs++;
    }
}
