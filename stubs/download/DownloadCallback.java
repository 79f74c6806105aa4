// Stands for an internal of Firestore (not served by any registry): a stream callback runner (stream = the stream it reports for).
package download;

public class DownloadCallback {
    public final Object stream;

    public DownloadCallback(Object stream) {
        this.stream = stream;
    }
}
