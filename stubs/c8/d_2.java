// Stands for an internal of the OneSignal SDK (not served by any registry): a received notification message.
package c8;

import org.json.JSONObject;

public final class d_2 {
    public final JSONObject payload;

    public d_2(JSONObject payload) {
        this.payload = payload;
    }
}
