/*
 * Pairs a status file's Uri and path string with a long date, all three set in the constructor.
 */
package free.video.downloader.statussaver.model;

import android.net.Uri;

public class WhatsappStatusModel {
    /**
     * date is public with no setter, so it changes only by direct assignment.
     */
    public long date;
    private String path;
    private Uri uri;

    public WhatsappStatusModel(Uri uri, String path, long date) {
        this.uri = uri;
        this.path = path;
        this.date = date;
    }

    public Uri getUri() {
        return this.uri;
    }

    /**
     * Nothing ties uri and path together, so setUri and setPath each change only their own field.
     */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDate() {
        return this.date;
    }
}
