// Stands for an internal of Firestore (not served by any registry): a step run in a transaction (kind 21: collect garbage with the params).
package actions;

import local.GarbageCollectionParams;
import local.GarbageCollector;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        ((GarbageCollector) target).collect((GarbageCollectionParams) argument);
    }
}
