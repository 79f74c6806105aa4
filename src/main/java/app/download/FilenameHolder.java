package app.download;

/**
 * The file name of a download, shared by the DownloadTask and its TransferInfo so that both see a
 * name the server gives later.
 */
public final class FilenameHolder {
    public volatile String filename;

    public FilenameHolder(String filename) {
        this.filename = filename;
    }

    public String get() {
        return filename;
    }

    public void set(String filename) {
        this.filename = filename;
    }
}
