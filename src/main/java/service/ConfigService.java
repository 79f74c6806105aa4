package service;

import config.RemoteConfig;

/**
 * Service over the app's remote configuration, a Koin single (BuilderSlot kind 3) that
 * StatusRepository receives as its data source.
 */
public final class ConfigService {
    public final RemoteConfig remoteConfig;

    public ConfigService(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
