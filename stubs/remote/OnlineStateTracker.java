// Stands for an internal of Firestore (not served by any registry): tracks whether the backend is reachable (0 unknown, 1 online, 2 offline, 3 offline after a timeout).
package remote;

import android.util.Log;

public class OnlineStateTracker {
    public int state;
    public Object timer;

    public void updateState(int state) {
        this.state = state;
    }

    public void logMessage(String message) {
        Log.d("OnlineStateTracker", message);
    }

    public void setAndBroadcastState(int state) {
        this.state = state;
    }
}
