// Stand-in for the OneSignal SDK (com.onesignal.OneSignal): the entry point, handing on to one OneSignalImp.
package com.onesignal;

import android.content.Context;
import com.onesignal.internal.OneSignalImp;

/**
 * Only four calls pass through here; the real entry point offers many more, including the SDK's
 * managers.
 */
public final class OneSignal {
    private static OneSignalImp instance;

    private OneSignal() {
    }

    private static synchronized OneSignalImp oneSignal() {
        if (instance == null) {
            instance = new OneSignalImp();
        }
        return instance;
    }

    public static boolean isInitialized() {
        return oneSignal().isInitialized();
    }

    public static void initWithContext(Context context, String appId) {
        oneSignal().initWithContext(context, appId);
    }

    public static void login(String externalId) {
        oneSignal().login(externalId);
    }

    public static void logout() {
        oneSignal().logout();
    }
}
