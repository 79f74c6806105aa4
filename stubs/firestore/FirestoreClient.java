// Stands for an internal of Firestore (not served by any registry): the client: remote store, persistence and background schedulers.
package firestore;

import local.SQLitePersistence;
import remote.RemoteStore;
import scheduling.GarbageCollectionScheduler;

public class FirestoreClient {
    public final RemoteStore remoteStore = new RemoteStore();
    public final SQLitePersistence persistence;
    public GarbageCollectionScheduler gcScheduler;
    public GarbageCollectionScheduler indexBackfillScheduler;

    public FirestoreClient(SQLitePersistence persistence) {
        this.persistence = persistence;
    }
}
