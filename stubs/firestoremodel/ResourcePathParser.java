// Stands for an internal of Firestore (not served by any registry): splits a resource name into segments.
package firestoremodel;

import java.util.ArrayList;
import java.util.List;

public final class ResourcePathParser {
    private ResourcePathParser() {
    }

    public static ResourceName parse(String name) {
        List<String> segments = new ArrayList<>();
        // An empty segment from "//" is dropped in this stub, whereas Firestore's
        // ResourcePath.fromString throws on "//".
        for (String segment : name.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new ResourceName(segments);
    }

    public static final class ResourceName {
        public final List<String> segments;

        ResourceName(List<String> segments) {
            this.segments = segments;
        }

        public String getSegment(int index) {
            return segments.get(index);
        }

        @Override
        public String toString() {
            return String.join("/", segments);
        }
    }
}
