// Stands for an internal of Firestore (not served by any registry): the remote store (network flag, online state, write and watch streams).
package app.dispatch;

import app.remote.OnlineStateTracker;
import app.remote.WatchStream;
import app.remote.WriteStream;

public class StreamState {
    public boolean networkEnabled;
    public final Object onlineStateTracker = new OnlineStateTracker();
    public final Object writeStream = new WriteStream();
    public final Object watchStream = new WatchStream();

    public void enableNetwork() {
        networkEnabled = true;
        ((WriteStream) writeStream).start();
        ((WatchStream) watchStream).start();
    }

    public void disableNetwork() {
        ((WriteStream) writeStream).stop();
        ((WatchStream) watchStream).stop();
        ((OnlineStateTracker) onlineStateTracker).updateState(2);
    }
}
