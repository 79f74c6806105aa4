/*
 * Keeps the owner's set of selected positions in step with a check box: checking adds this row's
 * position and unchecking removes it.
 */
package app.download.ui;

import android.widget.CompoundButton;

import java.util.LinkedHashSet;

public final class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final MediaAdapter owner;
   public final int position;

   public SelectionCheckListener(MediaAdapter owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      MediaAdapter owner = this.owner;
      int position = this.position;
      if (isChecked) {
         ((LinkedHashSet) owner.selectedPositions).add(position);
         return;
      }
      ((LinkedHashSet) owner.selectedPositions).remove(position);
   }
}
