/*
 * Declares storage for notification influence state. It holds the last received ids as a JSON
 * array, a direct id, indirect ids, the current influence type and its channel. It also has
 * methods to cache this state and to reset it.
 */
package app.influence;

import app.channels.Influence;
import app.channels.InfluenceCategory;
import app.channels.NotificationChannel2;

import org.json.JSONArray;

public interface InfluenceStore {
    JSONArray getLastReceivedIds();

    void saveLastId(final String id);

    String getIdTag();

    void resetAndInitInfluence();

    void setInfluenceType(final InfluenceCategory influenceCategory);

    Influence getCurrentSessionInfluence();

    InfluenceCategory getInfluenceType();

    void cacheState();

    JSONArray getIndirectIds();

    void setIndirectIds(final JSONArray jsonArray);

    NotificationChannel2 getChannelType();

    String getDirectId();

    void setDirectId(final String s);
}
