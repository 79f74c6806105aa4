// Stand-in for Firebase (com.google.firebase.FirebaseOptions), which no registry here serves: the app's settings.
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

public final class FirebaseOptions {
    private final String apiKey;
    private final String applicationId;
    private final String projectId;
    private final String storageBucket;
    private final String gcmSenderId;

    private FirebaseOptions(Builder builder) {
        this.apiKey = builder.apiKey;
        this.applicationId = builder.applicationId;
        this.projectId = builder.projectId;
        this.storageBucket = builder.storageBucket;
        this.gcmSenderId = builder.gcmSenderId;
    }

    /** As the library does, from the string resources google_app_id, google_api_key, project_id, ...; null without an app id. */
    public static FirebaseOptions fromResource(Context context) {
        String applicationId = string(context, "google_app_id");
        if (applicationId == null) {
            return null;
        }
        // The library also reads the database URL and GA tracking id resources; this stub keeps
        // neither.
        return new Builder().setApplicationId(applicationId).setApiKey(string(context, "google_api_key"))
                .setProjectId(string(context, "project_id")).setStorageBucket(string(context, "google_storage_bucket"))
                .setGcmSenderId(string(context, "gcm_defaultSenderId")).build();
    }

    private static String string(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getStorageBucket() {
        return storageBucket;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }

    public static final class Builder {
        private String apiKey;
        private String applicationId;
        private String projectId;
        private String storageBucket;
        private String gcmSenderId;

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setStorageBucket(String storageBucket) {
            this.storageBucket = storageBucket;
            return this;
        }

        public Builder setGcmSenderId(String gcmSenderId) {
            this.gcmSenderId = gcmSenderId;
            return this;
        }

        public FirebaseOptions build() {
            // An unset or empty application id is accepted here, while the library rejects it with
            // an exception.
            return new FirebaseOptions(this);
        }
    }
}
