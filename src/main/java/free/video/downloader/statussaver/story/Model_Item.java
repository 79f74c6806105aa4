/*
 * Maps one feed entry: its code, id, media_type, an image_versions2 set of candidates and a
 * video_versions list, all taken from the annotated keys. The public fields isChecked and videourl
 * have no annotation, so with Gson's default naming they are filled only if the JSON holds keys of
 * exactly those names. Otherwise they keep false and null until setChecked and setVideourl change
 * them.
 */
package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_Item implements Serializable {
    @SerializedName("code")
    private String code;
    @SerializedName("id")
    private String id;
    @SerializedName("image_versions2")
    private Model_ImageVersion image_versions2;
    /**
     * The field and the isChecked() getter share a name, which Java allows because fields and
     * methods are looked up separately.
     */
    public boolean isChecked;
    /**
     * media_type is stored as a raw int; an absent key reads as 0.
     */
    @SerializedName("media_type")
    private int media_type;
    @SerializedName("video_versions")
    private ArrayList<Model_VideoVersion> video_versions;
    public String videourl;

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public String getCode() {
        return this.code;
    }

    public Model_ImageVersion getImage_versions2() {
        return this.image_versions2;
    }

    public int getMedia_type() {
        return this.media_type;
    }

    public ArrayList<Model_VideoVersion> getVideo_versions() {
        return this.video_versions;
    }

    public String getVideourl() {
        return this.videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
}
