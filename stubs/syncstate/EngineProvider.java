// Stands for an internal of Firestore (not served by any registry): gives the sync engine state (limbo resolutions, queries and views by target).
package syncstate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface EngineProvider {
    Engine engine();

    class Engine {
        public final Map<Integer, Resolution> resolutionsByTarget = new HashMap<>();
        public final Map<Integer, List<Object>> queriesByTarget = new HashMap<>();
        public final Map<Object, QueryView> viewsByQuery = new HashMap<>();
    }

    class Resolution {
        public final Object documentKey;
        public boolean resolved;

        public Resolution(Object documentKey) {
            this.documentKey = documentKey;
        }
    }

    class QueryView {
        public final View view;

        public QueryView(View view) {
            this.view = view;
        }
    }

    class View {
        public Object syncedKeys;
    }
}
