// Stands for an internal of Firestore (not served by any registry): tracks whether the backend is reachable (0 unknown, 1 online, 2 offline).
package app.remote;

public class OnlineStateTracker {
    public int state;

    public void updateState(int state) {
        this.state = state;
    }
}
