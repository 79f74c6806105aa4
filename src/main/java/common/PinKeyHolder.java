package common;

import android.widget.OverScroller;

/**
 * Holds the OverScroller that a TouchImageView fling (anim.FlingAnimator) reads its positions
 * from; a new fling force-finishes the one before through it.
 */
public final class PinKeyHolder {
    public final OverScroller value;

    public PinKeyHolder(OverScroller value) {
        this.value = value;
    }
}
