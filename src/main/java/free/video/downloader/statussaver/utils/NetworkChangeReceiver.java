/*
 * Reacts to connectivity broadcasts by checking the active network. When connected it calls
 * g(true) on the repository's whatsappStatuses and businessStatuses, sends a local "online"
 * broadcast, and, if the app was opened from a notification, starts MainActivity; otherwise it
 * sends "offline". The StatusRepository is resolved from Koin's root scope when the receiver is
 * constructed, so Koin must already be started.
 */
package free.video.downloader.statussaver.utils;

import app.binding.BioItemBinding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import broadcast.BroadcastHub;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;

import org.koin.core.context.GlobalContext;

import free.video.downloader.statussaver.activity.MainActivity;

import java.util.ArrayList;

import org.koin.core.Koin;

import status.StatusRepository;

public final class NetworkChangeReceiver extends BroadcastReceiver implements KoinComponent {

    public final StatusRepository appViewModel;

    public NetworkChangeReceiver() {
        // Throws IllegalStateException when Koin has not been started, since the repository can
        // only be resolved from a running container.
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        KClass classRef = Reflection.getOrCreateKotlinClass(StatusRepository.class);
        this.appViewModel = (StatusRepository) koin.getScopeRegistry().getRootScope().get(classRef, null, null);

    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Builds a CONNECTIVITY_CHANGE intent carrying the status under the "connection" extra and
     * routes it through the process-wide BroadcastHub.
     */
    public static void sendConnectionBroadcast(Context context, String status) {
        Intent intent = new Intent("CONNECTIVITY_CHANGE");
        intent.putExtra("connection", status);

        BroadcastHub hub;
        // The hub is created lazily under its class lock from the application context, so all
        // calls share one instance.
        synchronized (BroadcastHub.lock) {
            if (BroadcastHub.instance == null) {
                Context application = context.getApplicationContext();
                BroadcastHub.instance = new BroadcastHub(application);
            }
            hub = BroadcastHub.instance;
        }

        // Under the receivers lock, type and scheme are resolved for optional debug logging, then
        // receivers are looked up by action; with none registered for the action, nothing more
        // happens.
        synchronized (hub.receiversLock) {
            intent.getAction();
            String resolvedType = intent.resolveTypeIfNeeded(hub.appContext.getContentResolver());
            intent.getData();
            String scheme = intent.getScheme();
            intent.getCategories();
            int flags = intent.getFlags();
            boolean debug = (flags & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug)
                Log.v("LocalBroadcastManager", "Resolving type " + resolvedType + " scheme " + scheme + " of intent " + intent);
            ArrayList entries = (ArrayList) hub.actionReceivers.get(intent.getAction());
            if (entries != null) {
                if (debug)
                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                if (entries.size() > 0) {
                    if (entries.get(0) != null)
                        throw new ClassCastException();
                    if (debug)
                        throw null;

                    throw null;
                }

            }

        }

    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing or non-ConnectivityManager service, or no active network, counts as
        // disconnected.
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        boolean isConnected = networkInfo != null ? networkInfo.isConnected() : false;
        if (isConnected) {
            appViewModel.whatsappStatuses.g(true);
            appViewModel.businessStatuses.g(true);
            sendConnectionBroadcast(context, "online");
            // The flag is cleared before launching so a later reconnect does not start
            // MainActivity again.
            if (MainActivity.hasOpenedAppFromNotification) {
                MainActivity.hasOpenedAppFromNotification = false;
                intent = new Intent(context, MainActivity.class);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, required when starting an activity
                // from a receiver's non-Activity context.
                intent.setFlags(268435456);
                context.startActivity(intent);
                return;

            }
            return;

        }
        sendConnectionBroadcast(context, "offline");
    }

}
