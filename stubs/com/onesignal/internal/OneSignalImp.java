// Stand-in for the OneSignal SDK (com.onesignal.internal.OneSignalImp): no push service is reachable here, so it keeps
// only its app id and the external user id it was given, and offers no services.
package com.onesignal.internal;

import android.content.Context;
import android.util.Log;
import com.onesignal.IOneSignal;
import com.onesignal.common.services.IServiceProvider;
import java.util.Collections;
import java.util.List;

public class OneSignalImp implements IOneSignal, IServiceProvider {
    private volatile boolean initialized;
    private volatile String appId;
    private volatile String externalId;

    @Override
    public String getSdkVersion() {
        return "050000";
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public synchronized boolean initWithContext(Context context, String appId) {
        if (appId != null) {
            this.appId = appId;
        }
        initialized = true;
        Log.i("OneSignal", "push notifications are not available in this build (stand-in SDK), app id " + this.appId);
        return true;
    }

    /**
     * Only records the id; the real SDK also switches its current user.
     */
    @Override
    public void login(String externalId, String jwtBearerToken) {
        if (!initialized) {
            throw new IllegalStateException("Must call 'initWithContext' before 'login'");
        }
        this.externalId = externalId;
    }

    @Override
    public void login(String externalId) {
        login(externalId, null);
    }

    @Override
    public void logout() {
        if (!initialized) {
            throw new IllegalStateException("Must call 'initWithContext' before 'logout'");
        }
        this.externalId = null;
    }

    public String getExternalId() {
        return externalId;
    }

    /**
     * No service is ever registered here, so lookups always miss; the real SDK answers from its
     * registered services.
     */
    @Override
    public <T> boolean hasService(Class<T> c) {
        return false;
    }

    @Override
    public <T> T getService(Class<T> c) {
        throw new IllegalStateException("Service " + c.getName() + " could not be instantiated");
    }

    @Override
    public <T> T getServiceOrNull(Class<T> c) {
        return null;
    }

    @Override
    public <T> List<T> getAllServices(Class<T> c) {
        return Collections.emptyList();
    }
}
