// Stands for an internal of Firebase Sessions (not served by any registry): the JSON encoder of session events.
package sessions;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionEvents {
    public static final Encoder ENCODER = new Encoder();

    private SessionEvents() {
    }

    public static final class Encoder {
        public String encode(SessionEvent event) {
            try {
                JSONObject json = new JSONObject();
                json.put("event_type", event.eventType);
                json.put("session_id", event.sessionId);
                json.put("event_timestamp_us", event.timestampUs);
                return json.toString();
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
