// Stand-in for the iZooto push SDK (com.izooto.fcmreceiver.iZootoReceiver): no iZooto notification exists here, so a broadcast is only logged.
package com.izooto.fcmreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class iZootoReceiver extends BroadcastReceiver {
    // Members under the compiled names that the SDK's own code reads (app.dispatch3.TaskRunnable kind 4):
    // b = the receiver class, a = its name for error reports, c = handle one notification action.
    public static final Class<?> b = iZootoReceiver.class;
    public final String a = "iZootoReceiver";

    public void c(Context context, String action, android.os.Bundle extras) {
        Log.d("iZooto", "iZootoReceiver: action " + action + " is not handled in this build");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("iZooto", "iZootoReceiver: push notifications are not available in this build: " + intent.getAction());
    }
}
