// Stands for an internal of Firebase Cloud Messaging (not served by any registry): holder of the shared encoder of
// messaging events. No encoder is installed in this build, so it stays null until something sets it.
package com.google.firebase.messaging;

import encoding.EventEncoder;

public final class n_2 {
    public static EventEncoder a;

    private n_2() {
    }
}
