package timeformat;

import android.text.format.DateUtils;

/** The time of a news hub entry as text relative to now, such as "5 minutes ago". */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(long timeMillis) {
        return DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
