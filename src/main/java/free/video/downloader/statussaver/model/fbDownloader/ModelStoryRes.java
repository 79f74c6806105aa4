package free.video.downloader.statussaver.model.fbDownloader;

import java.io.Serializable;

/**
 * One story item found for download: its media address and the file name it is saved under.
 */
public class ModelStoryRes implements Serializable {
    private String url;
    private String fileName;

    public ModelStoryRes(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
}
