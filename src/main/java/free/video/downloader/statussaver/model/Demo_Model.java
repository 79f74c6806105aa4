/*
 * Pairs a content Uri with a long date; with no constructor, both start as 0 and null until the
 * setters or public fields are assigned.
 */
package free.video.downloader.statussaver.model;

import android.net.Uri;

public class Demo_Model {
    public long date;
    public Uri path;

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public Uri getPath() {
        return this.path;
    }

    public void setPath(Uri path) {
        this.path = path;
    }
}
