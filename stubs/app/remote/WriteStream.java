// Stands for an internal of Firestore (not served by any registry): the stream that sends writes.
package app.remote;

public class WriteStream {
    public boolean open;

    public void start() {
        open = true;
    }

    public void stop() {
        open = false;
    }
}
