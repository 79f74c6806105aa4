// Stands for an internal of Firebase Crashlytics (not served by any registry): writes session metadata (keys, logs) to the session files.
package app.crash.metadata;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class ListenerDispatcher {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    public final FileStore fileStore;

    public ListenerDispatcher(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    public void writeKeyData(String sessionId, Map<?, ?> keys, boolean internal) {
        write(fileStore.getSessionFile(sessionId, internal ? "internal-keys" : "keys"), new JSONObject(keys).toString());
    }

    public void writeListData(String sessionId, List<?> list) {
        write(fileStore.getSessionFile(sessionId, "rollouts-state"), new JSONArray(list).toString());
    }

    private static void write(File file, String text) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            writer.write(text);
        } catch (IOException e) {
            android.util.Log.w("FirebaseCrashlytics", "Error serializing metadata.", e);
        }
    }

    /** The folder of each session's files. */
    public static class FileStore {
        public final File root;

        public FileStore(File root) {
            this.root = root;
        }

        public File getSessionFile(String sessionId, String name) {
            File folder = new File(root, sessionId);
            folder.mkdirs();
            return new File(folder, name);
        }
    }
}
