// Stands for an internal of Firebase Messaging (not served by any registry): hands a received intent on.
package com.google.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class i {
    public final List<Intent> handled = new ArrayList<>();

    public void a(Intent intent) {
        handled.add(intent);
    }
}
