// Stand-in for the OneSignal SDK (com.onesignal.common.services.IServiceProvider), which no registry here serves.
package com.onesignal.common.services;

import java.util.List;

public interface IServiceProvider {
    <T> boolean hasService(Class<T> c);

    <T> T getService(Class<T> c);

    <T> T getServiceOrNull(Class<T> c);

    <T> List<T> getAllServices(Class<T> c);
}
