// Stands for an internal of Firestore (not served by any registry): gives index backfill access to the local store.
package index;

public class IndexScheduler {
    public IndexStore store;

    public IndexScheduler(IndexStore store) {
        this.store = store;
    }
}
