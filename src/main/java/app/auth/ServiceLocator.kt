package app.auth

import android.content.Context
import com.onesignal.common.services.IServiceProvider
import com.onesignal.internal.OneSignalImp as SdkInstance

/**
 * Process-wide holder for the lazily created [SdkInstance].
 */
object ServiceLocator {

    /**
     * The default lazy delegate is synchronized, so the factory instance is read once even if
     * several threads touch it first.
     */
    val providerLazy: Lazy<SdkInstance> =
        lazy { SdkInstanceFactory.INSTANCE.invoke() as SdkInstance }

    /**
     * Initializes the instance with the given [context].
     *
     * @return the result of `initWithContext`.
     */
    fun initialize(context: Context): Boolean {
        // The first call here creates the instance. Later calls reuse the same one.
        val provider = providerLazy.value
        return provider.initWithContext(context, null)
    }

    /** Returns the shared instance as an [IServiceProvider]. */
    fun getServiceProvider(): IServiceProvider = providerLazy.value as IServiceProvider
}
