// Stands for an internal of Firebase Storage (not served by any registry): a storage task (a = its lock; e runs it, a() finishes it).
package com.google.firebase.storage;

public class c_2 {
    public final Object a = new Object();
    public int state;

    /** Runs the task body. */
    public void e() {
        synchronized (a) {
            state = 1;
        }
    }

    /** Marks the task finished (run even when the body throws). */
    public void a() {
        synchronized (a) {
            state = 2;
        }
    }
}
