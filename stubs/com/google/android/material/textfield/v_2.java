// Stands for an internal Material text-field callback under its shortened name (not public in the served library);
// the classes that implement it are told nothing through it here.
package com.google.android.material.textfield;

public interface v_2 {
}
