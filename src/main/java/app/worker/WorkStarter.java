/*
 * Declares one call that begins enqueueing work for a context, given a flag.
 */
package app.worker;

import android.content.Context;

public interface WorkStarter {
    void beginEnqueueingWork(Context context, boolean enabled);
}
