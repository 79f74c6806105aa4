// Stands for an internal of Firestore (not served by any registry): the remote store (network flag, connectivity monitor, datastore, online state).
package remote;

public class RemoteStore {
    public boolean networkEnabled;
    public Object connectivityMonitor = new support.NetworkCallbackHolder();
    public Object datastore = new Datastore();
    public Object onlineStateTracker = new OnlineStateTracker();

    public void disableNetwork() {
        ((OnlineStateTracker) onlineStateTracker).updateState(2);
    }
}
