// Stands for an internal of Material date picker (a package-private class) (not served by any registry): calendar helpers.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class I_2 {
    private I_2() {
    }

    /** Today at midnight, UTC. */
    public static Calendar f() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
