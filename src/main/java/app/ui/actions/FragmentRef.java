package app.ui.actions;

import androidx.fragment.app.D_2;

import java.io.Serializable;

/**
 * Holds a fragment host with an int kind. Both are fixed at construction.
 */
public final class FragmentRef implements Serializable {
    public final int kind;
    public final D_2 fragment;

    public FragmentRef(D_2 fragmentHost, int kind) {
        this.kind = kind;
        this.fragment = fragmentHost;
    }
}
