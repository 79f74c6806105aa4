// The notification channel that AdvanceDownloaderService posts its download progress on (Android 8 and up):
// the id its notification builder names, low importance so progress updates make no sound.
package x5;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelFactory {
    public static final String CHANNEL_ID = "AllVideoBrowserBirthdayMaster";

    private ChannelFactory() {
    }

    public static NotificationChannel create() {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("Download progress");
        channel.setShowBadge(false);
        return channel;
    }
}
