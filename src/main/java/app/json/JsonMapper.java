package app.json;

import com.google.gson.Gson;

/**
 * Hand-on class for Gson as MainFragment calls it: fromJson(type, json) is Gson.fromJson(json, type),
 * with the class first.
 */
public final class JsonMapper {
    private final Gson gson = new Gson();

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
