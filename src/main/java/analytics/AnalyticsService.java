package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics service, a Koin single (BuilderSlot kind 4) over the FirebaseAnalytics
 * single.
 */
public final class AnalyticsService {
    public final FirebaseAnalytics analytics;

    public AnalyticsService(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }
}
