// Stands for an internal of Firebase Storage (not served by any registry): the snapshot of a storage task.
package com.google.firebase.storage;

public interface b_2 {
}
