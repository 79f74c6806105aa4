/*
 * Holds a display_type int, default 0, which InstaUser_Model inherits so every list entry carries
 * one.
 */
package free.video.downloader.statussaver.dp_download.models;

import androidx.annotation.Keep;

@Keep
public class BannerView_Model {
    public int display_type = 0;

    public int getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(int display_type) {
        this.display_type = display_type;
    }
}
