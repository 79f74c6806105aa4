package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One version of a story video: its address and size in pixels.
 */
public class Model_VideoVersion implements Serializable {
    @SerializedName("url")
    private String url;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

    public String getUrl() { return this.url; }
    public void setUrl(String url) { this.url = url; }
    public int getWidth() { return this.width; }
    public int getHeight() { return this.height; }
}
