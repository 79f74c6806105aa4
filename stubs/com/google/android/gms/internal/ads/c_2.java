// Stand-in for a helper that the app's compiled code calls under the shortened name com.google.android.gms.internal.ads.c_2:
// the version of the platform's R (API 30) SDK extension, which tells whether the system photo picker is there.
package com.google.android.gms.internal.ads;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class c_2 {
    private c_2() {
    }

    public static int a() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) : 0;
    }
}
