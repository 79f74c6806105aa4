// Stands for an internal of Firestore (not served by any registry): the local store of one user (queue, documents, persistence).
package app.local;

import app.auth.User;

import java.util.HashMap;
import java.util.Map;

public class LocalStore {
    public final Persistence persistence;
    public final LocalDocuments localDocuments = new LocalDocuments();
    public MutationQueue mutationQueue;
    public boolean indexManagerStarted;
    private final Map<String, MutationQueue> queues = new HashMap<>();

    public LocalStore(Persistence persistence, User user) {
        this.persistence = persistence;
        switchUser(user);
    }

    public void switchUser(User user) {
        String uid = user.uid == null ? "" : user.uid;
        MutationQueue queue = queues.get(uid);
        if (queue == null) {
            queue = new MutationQueue(uid);
            queues.put(uid, queue);
        }
        mutationQueue = queue;
    }
}
