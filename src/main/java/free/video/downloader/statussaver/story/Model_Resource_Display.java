/*
 * Describes one rendered size of an image: the source url under "src" and its configured width and
 * height. The fields carry int_ and str_ prefixes, so the JSON keys come only from
 * @SerializedName. A missing width or height reads as 0, and the lists in Model_Node and
 * Model_ShortcodeMedia that hold these entries are given no order here.
 */
package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Model_Resource_Display implements Serializable {
    @SerializedName("config_height")
    private int int_config_height;
    @SerializedName("config_width")
    private int int_config_width;
    @SerializedName("src")
    private String str_src;

    public int getConfig_height() {
        return this.int_config_height;
    }

    public void setConfig_height(int config_height) {
        this.int_config_height = config_height;
    }

    public int getConfig_width() {
        return this.int_config_width;
    }

    public void setConfig_width(int config_width) {
        this.int_config_width = config_width;
    }

    public String getSrc() {
        return this.str_src;
    }

    public void setSrc(String src) {
        this.str_src = src;
    }
}
