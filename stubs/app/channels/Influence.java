// Stands for an internal of the OneSignal SDK (not served by any registry): the influence of one channel on the session.
package app.channels;

import org.json.JSONArray;

public final class Influence {
    public final NotificationChannel2 channel;
    public final InfluenceCategory category;
    public final JSONArray ids;

    public Influence(NotificationChannel2 channel, InfluenceCategory category, JSONArray ids) {
        this.channel = channel;
        this.category = category;
        this.ids = ids;
    }
}
