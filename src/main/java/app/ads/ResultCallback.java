package app.ads;

/**
 * Told when an ad step is over (shown and closed, failed, or skipped), so that the caller goes
 * on with what the ad stood before.
 */
public interface ResultCallback {
    void onDone();
}
