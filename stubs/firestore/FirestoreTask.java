// Stands for an internal of Firestore (not served by any registry): a task of the client queue.
package firestore;

public class FirestoreTask {
    public final Runnable work;

    public FirestoreTask(Runnable work) {
        this.work = work;
    }

    public void execute() {
        work.run();
    }
}
