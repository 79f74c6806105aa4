package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's remote configuration, a Koin single (DownloadQueries kind 2, BuilderSlot kind 12): it
 * holds the Firebase Remote Config instance that ConfigService reads through.
 */
public final class RemoteConfig {
    public final FirebaseRemoteConfig config;

    public RemoteConfig() {
        this.config = FirebaseRemoteConfig.getInstance();
    }
}
