// Hand-on class: the compiled name under which callers reach Gson (com.google.gson.Gson is final, so this
// holds one): b(type, json) and d(json, type) are fromJson, g(value) is toJson.
package j6;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class m_2 {
    private final Gson gson = new Gson();

    public <T> T b(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public Object d(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String g(Object value) {
        return gson.toJson(value);
    }
}
