// Stands for an internal of OneSignal (not served by any registry): a waiter that is woken once.
package com.onesignal.common.threading;

import java.util.concurrent.CountDownLatch;

public class b_2 {
    public final CountDownLatch latch = new CountDownLatch(1);

    public void wake() {
        latch.countDown();
    }
}
