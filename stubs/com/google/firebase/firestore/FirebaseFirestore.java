// Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore), which no registry here serves:
// a document store kept in memory for the life of the process, with snapshot listeners and real gms Tasks.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document path to its fields, in the order documents were written first. */
    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Fields under the names that the compiled client set-up code reads (see app.callbacks.MultiCallback):
    // a = components provider (settings -> ClientComponents), b = context, c = database name,
    // d = persistence key, e/f = auth and app-check providers, i = settings, j = client lock,
    // k = metadata provider.
    public final firestoreutil.Mapper a = settings -> new client.ClientComponents(settings);
    public Object b;
    public final model.DatabaseName c = new model.DatabaseName("(default)", "(default)");
    public final String d = "[DEFAULT]";
    public Object e;
    public Object f;
    public Object i = new Object();
    public final Object j = new Object();
    public Object k;

    FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.seed();
        }
        return instance;
    }

    /** The documents the app's screens read ship in assets/firestore.json: {collection: {document id: fields}}. */
    private void seed() {
        // The library reads no asset file. If reading fails partway, the documents already put
        // stay in the store.
        try (java.io.InputStream in = FirebaseApp.getInstance().getApplicationContext().getAssets().open("firestore.json")) {
            org.json.JSONObject root = new org.json.JSONObject(new String(in.readAllBytes(), "UTF-8"));
            for (java.util.Iterator<String> collections = root.keys(); collections.hasNext(); ) {
                String collection = collections.next();
                org.json.JSONObject docs = root.getJSONObject(collection);
                for (java.util.Iterator<String> ids = docs.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    @SuppressWarnings("unchecked")
                    Map<String, Object> fields = (Map<String, Object>) fromJson(docs.get(id));
                    documents.put(collection + "/" + id, fields);
                }
            }
        } catch (Exception e) {
            // no app or no seed file: the store starts empty
        }
    }

    private static Object fromJson(Object value) throws org.json.JSONException {
        if (value instanceof org.json.JSONObject) {
            org.json.JSONObject object = (org.json.JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof org.json.JSONArray) {
            org.json.JSONArray array = (org.json.JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return value;
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        // The app argument is ignored and one store serves the whole process; the library keeps
        // one instance per FirebaseApp.
        return getInstance();
    }

    /** The internal factory that Firestore's getInstance calls: here the one in-memory store. */
    public static FirebaseFirestore a(android.content.Context context, FirebaseApp app, Object authProvider,
            Object appCheckProvider, Object component, Object metadataProvider) {
        return getInstance(app);
    }

    public CollectionReference collection(String collectionPath) {
        String path = trim(collectionPath);
        if (path.isEmpty() || path.split("/").length % 2 == 0) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd "
                    + "number of segments, but " + collectionPath + " has " + path.split("/").length);
        }
        return new CollectionReference(this, path);
    }

    public DocumentReference document(String documentPath) {
        String path = trim(documentPath);
        if (path.isEmpty() || path.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even "
                    + "number of segments, but " + documentPath + " has " + path.split("/").length);
        }
        return new DocumentReference(this, path);
    }

    static String trim(String path) {
        String trimmed = path;
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed;
    }

    /** Registers a listener that runs on the main thread now and after every later write. */
    ListenerRegistration listen(final Runnable listener) {
        listeners.add(listener);
        mainHandler.post(listener);
        return () -> listeners.remove(listener);
    }

    /**
     * Every listener is posted after any write, so each re-reads and reports even when its
     * document or query is unchanged; the library raises events only when the listened data
     * changes.
     */
    void changed() {
        for (Runnable listener : listeners) {
            mainHandler.post(listener);
        }
    }

    /** Writes fields into a document's map, resolving FieldValue sentinels; dotted names reach nested maps. */
    static void write(Map<String, Object> target, String field, Object value, boolean nested) {
        Map<String, Object> map = target;
        String name = field;
        if (nested) {
            String[] parts = field.split("\\.");
            for (int i = 0; i < parts.length - 1; i++) {
                Object inner = map.get(parts[i]);
                if (!(inner instanceof Map)) {
                    inner = new LinkedHashMap<String, Object>();
                    map.put(parts[i], inner);
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> innerMap = (Map<String, Object>) inner;
                map = innerMap;
            }
            name = parts[parts.length - 1];
        }
        if (value instanceof FieldValue) {
            FieldValue fieldValue = (FieldValue) value;
            if (fieldValue.kind == FieldValue.Kind.DELETE) {
                map.remove(name);
            } else {
                map.put(name, fieldValue.apply(map.get(name)));
            }
        } else {
            map.put(name, copy(value));
        }
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                write(result, entry.getKey(), entry.getValue(), false);
            }
            return result;
        }
        if (value instanceof List) {
            List<Object> result = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                result.add(copy(item));
            }
            return result;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof java.util.Date) {
            return new Timestamp((java.util.Date) value);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> fields(Object data) {
        // The library converts plain Java objects to fields through their getters and public
        // fields; here any non-Map throws.
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("Only maps of field names to values are stored by this stand-in, not "
                    + (data == null ? "null" : data.getClass().getName()));
        }
        return (Map<String, Object>) data;
    }
}
