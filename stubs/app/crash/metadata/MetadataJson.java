// Stands for an internal of Firebase Crashlytics (not served by any registry): the JSON of user metadata.
package app.crash.metadata;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetadataJson {
    private final JSONObject json = new JSONObject();

    public void put(String key, Object value) {
        try {
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
