// Stands for an internal of the iZooto SDK / Firebase core (not served by any registry): the options a Firebase app instance is made with.
package firebase;

import android.content.Context;
import android.content.res.Resources;

public final class AppOptions {
    public final String applicationId;
    public final String apiKey;
    public final String databaseUrl;
    public final String gaTrackingId;
    public final String gcmSenderId;
    public final String storageBucket;
    public final String projectId;

    public AppOptions(String applicationId, String apiKey, String databaseUrl, String gaTrackingId, String gcmSenderId,
            String storageBucket, String projectId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
        this.gaTrackingId = gaTrackingId;
        this.gcmSenderId = gcmSenderId;
        this.storageBucket = storageBucket;
        this.projectId = projectId;
    }

    /** Reads the google-services values from string resources; null when there is no application id. */
    public static AppOptions fromResources(Context context) {
        String applicationId = read(context, "google_app_id");
        if (applicationId == null || applicationId.isEmpty()) {
            return null;
        }
        return new AppOptions(applicationId, read(context, "google_api_key"), read(context, "firebase_database_url"),
                read(context, "ga_trackingId"), read(context, "gcm_defaultSenderId"),
                read(context, "google_storage_bucket"), read(context, "project_id"));
    }

    private static String read(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }
}
