// Stands for the internals of androidx.localbroadcastmanager's LocalBroadcastManager (its private lock, instance,
// receiver table and application context) that NetworkChangeReceiver.sendConnectionBroadcast has inlined; the real
// class keeps them private. The app registers no local receivers, so the action table stays empty.
package broadcast;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public final class BroadcastHub {
    public static final Object lock = new Object();
    public static BroadcastHub instance;

    public final Context appContext;
    /** Lock of the receiver tables (LocalBroadcastManager locks on its receiver map). */
    public final HashMap<Object, ArrayList<Object>> receiversLock = new HashMap<>();
    /** Registered receiver entries by action. */
    public final HashMap<String, ArrayList<Object>> actionReceivers = new HashMap<>();

    public BroadcastHub(Context context) {
        this.appContext = context;
    }
}
