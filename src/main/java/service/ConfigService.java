package service;

import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import config.RemoteConfig;

import free.video.downloader.statussaver.model.DpCreatorCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Service over the app's remote configuration, a Koin single (BuilderSlot kind 3) that
 * StatusRepository receives as its data source.
 */
public final class ConfigService {
    public final RemoteConfig remoteConfig;

    public ConfigService(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /** Remote config key of the DP creator's categories: a JSON array of {id, images: [{preview}]}. */
    public static final String DP_CATEGORIES_KEY = "dpCreatorCategories";

    /**
     * The DP creator's categories (ActivityDpTabs): the remote config is fetched and activated,
     * then its DP_CATEGORIES_KEY value is read. An empty or unreadable value gives an empty list.
     */
    public Task<List<DpCreatorCategory>> loadItems() {
        return remoteConfig.config.fetchAndActivate().continueWith(task -> parseCategories(remoteConfig.config.getString(DP_CATEGORIES_KEY)));
    }

    static List<DpCreatorCategory> parseCategories(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        try {
            DpCreatorCategory[] categories = new Gson().fromJson(json, DpCreatorCategory[].class);
            return categories != null ? new ArrayList<>(Arrays.asList(categories)) : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
