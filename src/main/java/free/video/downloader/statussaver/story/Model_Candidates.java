/*
 * Describes one image variant: its url, pixel width and height, and a scans_profile string. The
 * Java fields carry int_ and str_ prefixes, so the JSON keys come only from @SerializedName:
 * renaming a field leaves the mapping unchanged, while editing an annotation string changes which
 * key fills it. A missing width or height reads as 0.
 */
package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Model_Candidates implements Serializable {
    @SerializedName("height")
    private int int_height;
    @SerializedName("width")
    private int int_width;
    @SerializedName("scans_profile")
    private String str_scans_profile;
    @SerializedName("url")
    private String str_url;

    public int getHeight() {
        return this.int_height;
    }

    public void setHeight(int height) {
        this.int_height = height;
    }

    public String getScans_profile() {
        return this.str_scans_profile;
    }

    public void setScans_profile(String scans_profile) {
        this.str_scans_profile = scans_profile;
    }

    public String getUrl() {
        return this.str_url;
    }

    public void setUrl(String url) {
        this.str_url = url;
    }

    public int getWidth() {
        return this.int_width;
    }

    public void setWidth(int width) {
        this.int_width = width;
    }
}
