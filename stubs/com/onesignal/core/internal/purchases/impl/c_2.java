// Stands for an internal of OneSignal (not served by any registry): the purchase tracker (a = track the current purchases).
package com.onesignal.core.internal.purchases.impl;

public class c_2 {
    public int trackCount;

    public static void a(c_2 tracker) {
        tracker.trackCount++;
    }
}
