/*
 * Dispatches taps on the downloads toolbar by $clickArg. A value of 0 opens a bottom sheet with
 * three options; 1 and 2 copy the state of two checkboxes into view-model values; 3 flips the
 * grid-or-list preference; any other value posts a menu request. Every tap first increments
 * SharedState.clickCount. Only the sheet branch is rate-limited: it reads the fragment's
 * lastUpdateTime and requestLimit and updates lastUpdateTime.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.ads.OptionClickListener2;
import app.ads.SharedState;
import app.binding.SetupPageBinding;

public final class ListToolbarClickListener implements View.OnClickListener {
   public final int $clickArg;
   public final DownloadsFragment fragment;

   public ListToolbarClickListener(DownloadsFragment fragment, int clickArg) {
      this.$clickArg = clickArg;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View clicked) {
      switch (this.$clickArg) {
         case 0: {
            SharedState.clickCount++;
            // elapsedRealtime is monotonic, so changing the wall clock cannot block or reopen the
            // sheet. For example, with requestLimit 1000 and the last opening at 5000, taps at
            // 5800 or 6000 are ignored and a tap at 6100 opens the sheet.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            DownloadsFragment fragment = this.fragment;
            // Ignore repeated taps within the click interval
            if (elapsedRealtime - fragment.lastUpdateTime > fragment.requestLimit) {
               // requireActivity throws if the fragment is not attached, so a tap on a detached
               // fragment fails here before anything is shown.
               Activity activity = fragment.requireActivity();
               UiActionHandler callback = new UiActionHandler(fragment, 1);
               BottomSheetDialog dialog = new BottomSheetDialog(activity);
               // The layout is inflated with no parent, then each required child is checked in
               // turn. missingId is set before each lookup so the exception below names the first
               // child that is absent.
               View sheetView = activity.getLayoutInflater().inflate(2131558631, null, false);
               int missingId = 2131362487;
               if ((AppCompatImageView) ViewBindings.findChildViewById(sheetView, 2131362487) != null) {
                  missingId = 2131362499;
                  if ((AppCompatImageView) ViewBindings.findChildViewById(sheetView, 2131362499) != null) {
                     missingId = 2131362505;
                     if ((AppCompatImageView) ViewBindings.findChildViewById(sheetView, 2131362505) != null) {
                        missingId = 2131362946;
                        View firstOption = (RelativeLayout) ViewBindings.findChildViewById(sheetView, 2131362946);
                        if (firstOption != null) {
                           missingId = 2131362949;
                           View secondOption = (RelativeLayout) ViewBindings.findChildViewById(sheetView, 2131362949);
                           if (secondOption != null) {
                              missingId = 2131362952;
                              View thirdOption = (RelativeLayout) ViewBindings.findChildViewById(sheetView, 2131362952);
                              if (thirdOption != null) {
                                 missingId = 2131363368;
                                 if (ViewBindings.findChildViewById(sheetView, 2131363368) != null) {
                                    // The root is cast to ConstraintLayout, so the sheet layout's
                                    // root must be one.
                                    dialog.setContentView((ConstraintLayout) sheetView);
                                    dialog.show();
                                    // The tag 0 goes to the second row, 1 to the third and 2 to
                                    // the first. Each listener shares the same callback and
                                    // dialog.
                                    secondOption.setOnClickListener(new OptionClickListener2(callback, dialog, 0));
                                    thirdOption.setOnClickListener(new OptionClickListener2(callback, dialog, 1));
                                    firstOption.setOnClickListener(new OptionClickListener2(callback, dialog, 2));
                                    // The timestamp is taken after the dialog is shown, so the
                                    // interval counts from the opening.
                                    fragment.lastUpdateTime = SystemClock.elapsedRealtime();
                                    return;
                                 }
                              }
                           }
                        }
                     }
                  }
               }

               // Reached only when one of the lookups returned null. getResourceName turns the id
               // into its name for the message.
               String resourceName = sheetView.getResources().getResourceName(missingId);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return;
         }
         case 1: {
            SharedState.clickCount++;
            DownloadsFragment fragment = this.fragment;
            SetupPageBinding binding = fragment.binding;
            // With no binding or no checkbox, FALSE is posted, so the view model is still updated
            // on every tap.
            if (binding != null) {
               MaterialCheckBox selectAllCheckBox = binding.selectAllCheckBox;
               if (selectAllCheckBox != null && selectAllCheckBox.isChecked()) {
                  fragment.getViewModel().selectAllChecked.setValue(Boolean.TRUE);
                  return;
               }
            }

            fragment.getViewModel().selectAllChecked.setValue(Boolean.FALSE);
            return;
         }
         case 2: {
            SharedState.clickCount++;
            DownloadsFragment fragment = this.fragment;
            SetupPageBinding binding = fragment.binding;
            if (binding != null) {
               MaterialCheckBox secondCheckBox = binding.secondCheckBox;
               if (secondCheckBox != null && secondCheckBox.isChecked()) {
                  fragment.getViewModel().secondChecked.setValue(Boolean.TRUE);
                  return;
               }
            }

            fragment.getViewModel().secondChecked.setValue(Boolean.FALSE);
            return;
         }
         case 3: {
            // Toggle between grid and list layout
            SharedState.clickCount++;
            DownloadsFragment fragment = this.fragment;
            SharedPreferences preferences = fragment.getPrefs().prefs;
            // The new value negates the stored preference, not the in-memory isGridView. A null
            // prefs counts as false, so the first tap gives true.
            fragment.isGridView = !(preferences != null && preferences.getBoolean("isGridView", false));
            // The preference is saved first, then the icon and the view model are set to the same
            // value.
            fragment.getPrefs().setBoolean("isGridView", fragment.isGridView);
            fragment.updateGridIcon(fragment.isGridView);
            fragment.getViewModel().gridViewEnabled.setValue(fragment.isGridView);
            return;
         }
         default:
            SharedState.clickCount++;
            // Any $clickArg other than 0 to 3 lands here and only posts TRUE to menuRequested.
            this.fragment.getViewModel().menuRequested.setValue(Boolean.TRUE);
            return;
      }
   }
}
