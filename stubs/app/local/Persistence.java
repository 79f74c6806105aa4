// Stands for an internal of Firestore (not served by any registry): runs work in a transaction of the local database.
package app.local;

public class Persistence {
    private final Object lock = new Object();

    public void runTransaction(String action, Runnable work) {
        synchronized (lock) {
            work.run();
        }
    }
}
