// Stands for an internal of Firestore (not served by any registry): a start step of the local store: kind 0 the index manager, kind 1 the mutation queue.
package app.local;

public final class LocalStoreTask implements Runnable {
    public final LocalStore store;
    public final int kind;

    public LocalStoreTask(LocalStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            store.indexManagerStarted = true;
        } else {
            store.mutationQueue.start();
        }
    }
}
