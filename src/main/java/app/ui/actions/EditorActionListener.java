/*
 * Editor-action handler whose mode decides both how the untyped target is cast and what the action
 * does. Modes 0 to 2 react only to action id 5, calling a submit method on a PinLockFragment and
 * reporting the event handled; any other mode resubmits a SearchView's current query.
 */
package app.ui.actions;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    /**
     * Must be a PinLockFragment for modes 0 to 2 and a SearchView otherwise, or the cast throws
     * ClassCastException on the first action.
     */
    public final Object target;

    public EditorActionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }


   @Override
   public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      switch (this.mode) {
         case 0: {
            boolean handled;
            if (actionId == 5) {
                ((PinLockFragment) this.target).submitEmail();
                handled = true;
            } else {
                handled = false;
            }
            return handled;
         }
         case 1: {
            boolean handled;
            if (actionId == 5) {
                ((PinLockFragment) this.target).submitQuestionAnswer();
                handled = true;
            } else {
                handled = false;
            }
            return handled;
         }
         case 2: {
            boolean handled;
            if (actionId == 5) {
                ((PinLockFragment) this.target).submitQuestionAnswer();
                handled = true;
            } else {
                handled = false;
            }
            return handled;
         }
         // Returns true for every action id, so the search box's action counts as consumed
         // whatever key was pressed.
         default:
            ((SearchView) this.target).setQuery(((SearchView) this.target).getQuery(), true);
            return true;
      }
   }
}
