// Stand-in for the iZooto push SDK (com.izooto.NotificationActionReceiver): no iZooto notification exists here, so a broadcast is only logged.
package com.izooto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("iZooto", "NotificationActionReceiver: push notifications are not available in this build: " + intent.getAction());
    }
}
