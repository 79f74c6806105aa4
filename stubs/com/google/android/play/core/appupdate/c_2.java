// Stands for an internal of Play app-update (a class under its compiled name) (not served by any registry): the app-update service bound to the application context.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class c_2 {
    public final Context context;

    public c_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
