// Stands for an internal of Firebase Storage (not served by any registry): raises one task event on a listener.
package com.google.firebase.storage;

public interface o_2 {
    void a(Object listener, b_2 snapshot);
}
