// Stand-in for Firebase Functions' callable reference (com.google.firebase.functions), which no registry serves.
// No backend can be reached here: every call fails through the returned Task, as a call without a network does.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HttpsCallableReference {
    private final String name;

    public HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        return Tasks.forException(new java.io.IOException("Cloud function " + name + " is not reachable"));
    }
}
