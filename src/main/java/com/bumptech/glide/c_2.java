// App helper under the shortened name com.bumptech.glide.c_2 (not a Glide class): m(timeStamp) is the heading under
// which the history and bookmark lists group their rows, the month and year of the visit ("December 2026").
package com.bumptech.glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class c_2 {
    private c_2() {
    }

    public static String m(long timeStamp) {
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(new Date(timeStamp));
    }
}
