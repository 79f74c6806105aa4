// Stands for an internal of Firestore (not served by any registry): encodes resource paths for SQLite keys (segments joined by U+0001).
package paths;

import model.CollectionPath;

import java.util.ArrayList;
import java.util.List;

public final class PathEncoder {
    private static final char SEPARATOR = '\u0001';

    private PathEncoder() {
    }

    public static String encode(CollectionPath path) {
        StringBuilder sb = new StringBuilder();
        for (String segment : path.segments) {
            sb.append(segment).append(SEPARATOR);
        }
        return sb.toString();
    }

    public static CollectionPath decode(String encoded) {
        List<String> segments = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < encoded.length(); i++) {
            if (encoded.charAt(i) == SEPARATOR) {
                segments.add(encoded.substring(start, i));
                start = i + 1;
            }
        }
        return new CollectionPath(segments);
    }
}
