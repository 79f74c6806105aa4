/*
 * Detects taps on RecyclerView items. Touch events that land on a child go into a GestureDetector
 * whose mode-0 MultiGestureListener marks single taps as handled and passes long presses on. Each
 * detected tap reaches the ItemClickListener with the child view and its adapter position.
 */
package app.ads;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerTapListener implements RecyclerView.OnItemTouchListener {
    public final RecyclerView recyclerView;
    public final ItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerTapListener(Context context, RecyclerView recyclerView, ItemClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.recyclerView = recyclerView;
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new MultiGestureListener(this, 0));
    }

    // Touch events need no handling here
    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    // Reports a tap on a child view with its position to the listener
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector sees only events that land on a child; && skips it for any other event.
        if (childView != null && gestureDetector.onTouchEvent(e)) {
            RecyclerView.ViewHolder childViewHolder = rv.getChildViewHolder(childView);
            // Stays -1 when the view has no holder, and getChildAdapterPosition can also return -1
            // for an item without an adapter position, so listeners can receive -1.
            int position = -1;
            RecyclerView ownerRecyclerView;
            if (childViewHolder != null && (ownerRecyclerView = rv) != null) {
                position = ownerRecyclerView.getChildAdapterPosition(childView);
            }
            listener.onItemClick(childView, position);
            // Returning true makes the RecyclerView send the rest of this gesture to onTouchEvent,
            // which ignores it.
            return true;
        }
        return false;
    }

    // The list never asks its item listeners to stop intercepting here, so there is nothing to do
    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
