/*
 * Reacts to layout changes for three kinds of owner, chosen by the kind number passed with the
 * owner at construction. Kind 0 repositions a showing ClearAction popup when the view is resized.
 * Kind 1 decides whether an EngineSelector should switch between a vertical and a side-by-side
 * arrangement. Every other kind treats the owner as a CarouselLayoutManager. The owner is cast
 * according to kind, so the two constructor arguments must match or the callback throws
 * ClassCastException. Kinds other than 0 hand their follow-up work to view.post, so it runs after
 * the current layout pass rather than inside it.
 */
package app.ui.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.material.carousel.CarouselLayoutManager;

import app.ads.CarouselUpdateRunnable;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * Selects the branch in onLayoutChange: 0 and 1 have their own branches, and any other value
     * takes the carousel branch.
     */
    public final int kind;
    public final Object owner;

    public LayoutChangeListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View view, int newLeft, int newTop, int newRight, int newBottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object listenerTarget = owner;
        switch (kind) {
            case 0:
                ClearAction clearAction = (ClearAction) listenerTarget;
                // Only a change of width or height counts. A pure move, such as left 0 to 20 with
                // right 300 to 320, keeps the width at 300 and leaves the popup alone.
                if (newRight - newLeft != oldRight - oldLeft || newBottom - newTop != oldBottom - oldTop) {
                    PopupWindow popupWindow = clearAction.popupWindow;
                    if (popupWindow.isShowing()) {
                        clearAction.updatePopupSize();
                        // Offsets are relative to the anchor view's bottom-left corner, as
                        // PopupWindow.update defines them. With a ClearAction width of 400, a
                        // popup of 150 by 200 and a margin of 16, x is 234 and y is -216. The
                        // popup then sits margin pixels in from the right and is lifted above the
                        // anchor's bottom edge by its own height plus the margin.
                        int newX = clearAction.getWidth() - popupWindow.getWidth() - clearAction.popupMargin;
                        int newY = -popupWindow.getHeight() - clearAction.popupMargin;
                        // The -1 sizes keep the popup's current size, which updatePopupSize has
                        // just set, so the offsets above are computed from the new size.
                        popupWindow.update(view, newX, newY, -1, -1);
                    }
                }
                return;
            case 1:
                EngineSelector engineSelector = (EngineSelector) listenerTarget;
                View containerView = engineSelector.container;
                // Space the container offers its children, excluding its own padding on each axis.
                int availableWidth = containerView.getWidth() - containerView.getPaddingLeft() - containerView.getPaddingRight();
                int availableHeight = containerView.getHeight() - containerView.getPaddingBottom() - containerView.getPaddingTop();
                View firstChildView = engineSelector.firstChild;
                int firstWidth = EngineSelector.widthWithMargins(firstChildView);
                int firstPadding = 0;
                if (firstChildView != null) {
                    int leftPadding = firstChildView.getPaddingLeft();
                    int rightPadding = firstChildView.getPaddingRight();
                    firstPadding = leftPadding + rightPadding;
                }
                // Content width of the first child is widthWithMargins minus its left and right
                // padding. A null child gives padding 0, so the result is whatever
                // widthWithMargins returns for null.
                int firstWidthContent = firstWidth - firstPadding;
                int firstHeight = 0;
                // Height plus top and bottom margins, with margins counted only when the params
                // are MarginLayoutParams. A null child contributes 0.
                if (firstChildView != null) {
                    firstHeight = firstChildView.getHeight();
                    ViewGroup.LayoutParams lp = firstChildView.getLayoutParams();
                    boolean viewHasLayoutParam = lp instanceof ViewGroup.MarginLayoutParams;
                    if (viewHasLayoutParam) {
                        ViewGroup.MarginLayoutParams viewWithParams = (ViewGroup.MarginLayoutParams) lp;
                        int topMargin = viewWithParams.topMargin;
                        int bottomMargin = viewWithParams.bottomMargin;
                        firstHeight += topMargin + bottomMargin;
                    }
                }
                int firstPadding2 = 0;
                if (firstChildView != null) {
                    int topPadding = firstChildView.getPaddingTop();
                    int bottomPadding = firstChildView.getPaddingBottom();
                    firstPadding2 = topPadding + bottomPadding;
                }
                int firstHeightContent = firstHeight - firstPadding2;
                int secondWidth = EngineSelector.widthWithMargins(engineSelector.startChild);
                int thirdWidth = EngineSelector.widthWithMargins(engineSelector.endChild);
                // Width the side-by-side arrangement needs: the larger of the first child's
                // content width and the start and end children placed next to each other, e.g.
                // max(200, 120 + 100) = 220.
                int totalWidth = Math.max(firstWidthContent, secondWidth + thirdWidth);
                int secondHeight = 0;
                View dragView = engineSelector.secondChild;
                if (dragView == null) {
                    secondHeight = 0;
                } else {
                    secondHeight = dragView.getHeight();
                    ViewGroup.LayoutParams dragLayoutParams = dragView.getLayoutParams();
                    boolean dragHasParams = dragLayoutParams instanceof ViewGroup.MarginLayoutParams;
                    if (dragHasParams) {
                        ViewGroup.MarginLayoutParams dragParams = (ViewGroup.MarginLayoutParams) dragLayoutParams;
                        int dragTopMargin = dragParams.topMargin;
                        int dragBottomMargin = dragParams.bottomMargin;
                        secondHeight += dragTopMargin + dragBottomMargin;
                    }
                }
                // Horizontal only if both axes fit with room to spare. With 500 by 400 available,
                // total width 220, first content height 150 and second height 100, 500 > 220 and
                // 400 > 350, so shouldVertical is false. A tie on either axis, such as 400 against
                // 400, chooses vertical.
                boolean shouldVertical = !(availableWidth > totalWidth && availableHeight > firstHeightContent + 2 * secondHeight);
                // Posting only on a flip keeps repeated layout passes with the same outcome from
                // queueing more work. The flag is stored first so later passes compare against the
                // new choice.
                if (engineSelector.verticalLayout != shouldVertical) {
                    engineSelector.verticalLayout = shouldVertical;
                    view.post(new DeferredRunnable(engineSelector, 1));
                }
                // Compares widths only; a change of height alone posts nothing here.
                boolean sizeChanged = (newRight - newLeft) != (oldRight - oldLeft);
                if (!engineSelector.verticalLayout && sizeChanged) {
                    view.post(new DeferredRunnable(engineSelector, 2));
                }
                return;
            default:
                CarouselLayoutManager carouselManager = (CarouselLayoutManager) listenerTarget;
                // Unlike kind 0, a change of position also counts, not just a change of size.
                if (newLeft != oldLeft || newTop != oldTop || newRight != oldRight || newBottom != oldBottom) {
                    view.post(new CarouselUpdateRunnable(carouselManager, 20));
                }
        }
    }
}
