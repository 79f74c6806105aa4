/*
 * Serializable holder that pairs a fragment with an int kind. Both final fields are set only by
 * the constructor.
 */
package app.ui.actions;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

public final class FragmentRef implements Serializable {
    public final int kind;
    public final Fragment fragment;

    public FragmentRef(Fragment fragmentHost, int kind) {
        this.kind = kind;
        this.fragment = fragmentHost;
    }
}
