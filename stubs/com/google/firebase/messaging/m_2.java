// Stands for an internal of Firebase Messaging (not served by any registry): a messaging call whose result completes a task.
package com.google.firebase.messaging;

import java.util.concurrent.Callable;

public class m_2 {
    private final Callable<Object> call;

    public m_2(Callable<Object> call) {
        this.call = call;
    }

    public Object a() throws Exception {
        return call.call();
    }
}
