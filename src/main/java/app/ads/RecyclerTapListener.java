package app.ads;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends touches on the list through a GestureDetector using MultiGestureListener in mode 0. Taps
 * are reported from b and long presses from MultiGestureListener.onLongPress.
 */
public final class RecyclerTapListener implements androidx.recyclerview.widget.c0_2 {
    public final RecyclerView recyclerView;
    public final ItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerTapListener(Context context, RecyclerView recyclerView, ItemClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.recyclerView = recyclerView;
        this.listener = listener;
        // Passing `this` lets the gesture listener reach recyclerView and listener for long
        // presses.
        gestureDetector = new GestureDetector(context, new MultiGestureListener(this, 0));
    }

    // Touch events need no handling here
    @Override
    public final void a(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    // Reports a tap on a child view with its position to the listener
    @Override
    public final boolean b(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        View childView = rv.D(e.getX(), e.getY());
        // An event only counts when it lands on a child and the detector consumes it, which
        // happens on a single-tap lift.
        if (childView != null && gestureDetector.onTouchEvent(e)) {
            q0_2 childViewHolder = RecyclerView.M(childView);
            // Stays -1 when the holder or its owning RecyclerView is missing.
            int position = -1;
            RecyclerView ownerRecyclerView;
            if (childViewHolder != null && (ownerRecyclerView = childViewHolder.r) != null) {
                position = ownerRecyclerView.J(childViewHolder);
            }
            listener.onItemClick(childView, position);
            return true;
        }
        return false;
    }
}
