// Stand-in for the OneSignal SDK (com.onesignal.IOneSignal).
package com.onesignal;

import android.content.Context;

/**
 * Only these calls are offered here; the real interface also exposes the SDK's user, notification
 * and other managers.
 */
public interface IOneSignal {
    String getSdkVersion();

    boolean isInitialized();

    boolean initWithContext(Context context, String appId);

    void login(String externalId, String jwtBearerToken);

    void login(String externalId);

    void logout();
}
