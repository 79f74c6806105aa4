// Stands for an internal of Firestore (not served by any registry): the stream that listens to changes.
package app.remote;

public class WatchStream {
    public boolean open;

    public void start() {
        open = true;
    }

    public void stop() {
        open = false;
    }
}
