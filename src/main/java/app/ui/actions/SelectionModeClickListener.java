/*
 * Switches the downloads list into or out of selection mode: a $clickArg of 0 enters it and any
 * other value leaves it. Entering writes the "selection" preference and the fragment's
 * selectionMode flag, swaps the toolbar's views for the selection bar and the select-all box,
 * resets the title count and posts TRUE to dateLiveData. Leaving writes the preference back to
 * false, shows or hides the delete view from the stored "showDelete" value, then clears the
 * selection and hides the anchor view. Every tap first increments SharedState.clickCount.
 */
package app.ui.actions;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import app.ads.SharedState;
import app.binding.SetupPageBinding;

public final class SelectionModeClickListener implements View.OnClickListener {
   public final int $clickArg;
   public final DownloadsFragment fragment;
   public final View $anchorView;

   public SelectionModeClickListener(DownloadsFragment fragment, View anchorView, int clickArg) {
      this.$clickArg = clickArg;
      this.fragment = fragment;
      this.$anchorView = anchorView;
   }

   @Override
   public final void onClick(View clicked) {
      switch (this.$clickArg) {
         case 0: {
            // Enter selection mode
            SharedState.clickCount++;
            DownloadsFragment fragment = this.fragment;
            // The preference and flag are written before any view is touched, so they change even
            // when the binding is already null.
            fragment.getPrefs().setBoolean("selection", true);
            fragment.selectionMode = true;
            // fragment.binding is re-read and null-checked for each view, so a tap after the views
            // are gone skips only the visibility changes.
            SetupPageBinding binding = fragment.binding;
            if (binding != null) {
               View deleteView = binding.deleteView;
               if (deleteView != null) {
                  deleteView.setVisibility(View.GONE);
               }
            }

            SetupPageBinding binding1 = fragment.binding;
            if (binding1 != null) {
               View primaryIcon = (AppCompatImageView) binding1.primaryIcon;
               if (primaryIcon != null) {
                  primaryIcon.setVisibility(View.GONE);
               }
            }

            SetupPageBinding binding2 = fragment.binding;
            if (binding2 != null) {
               View selectionBar = binding2.selectionBar;
               if (selectionBar != null) {
                  selectionBar.setVisibility(View.VISIBLE);
               }
            }

            SetupPageBinding binding3 = fragment.binding;
            if (binding3 != null) {
               View selectAllCheckBox = binding3.selectAllCheckBox;
               if (selectAllCheckBox != null) {
                  selectAllCheckBox.setVisibility(View.VISIBLE);
               }
            }

            SetupPageBinding binding4 = fragment.binding;
            if (binding4 != null) {
               View secondaryIcon = (AppCompatImageView) binding4.secondaryIcon;
               if (secondaryIcon != null) {
                  secondaryIcon.setVisibility(View.GONE);
               }
            }

            SetupPageBinding binding5 = fragment.binding;
            if (binding5 != null) {
               Toolbar toolbar = (Toolbar) binding5.toolbar;
               if (toolbar != null) {
                  // The title is the literal "0 " followed by the text of a string resource.
                  toolbar.setTitle("0 " + fragment.getString(2132017780));
               }
            }

            fragment.getViewModel().dateLiveData.setValue(Boolean.TRUE);
            View anchorView = this.$anchorView;
            // A null anchor is tolerated here; only the toolbar views change in that case.
            if (anchorView != null) {
               anchorView.setVisibility(View.VISIBLE);
            }
            return;
         }
         default: {
            // Leave selection mode
            SharedState.clickCount++;
            DownloadsFragment fragment = this.fragment;
            fragment.getPrefs().setBoolean("selection", false);
            SharedPreferences preferences = fragment.getPrefs().prefs;
            // A null prefs object counts as showDelete being false, so the delete view ends up
            // hidden.
            if (preferences != null && preferences.getBoolean("showDelete", false)) {
               SetupPageBinding binding = fragment.binding;
               if (binding != null) {
                  View deleteView = binding.deleteView;
                  if (deleteView != null) {
                     deleteView.setVisibility(View.VISIBLE);
                  }
               }
            } else {
               SetupPageBinding binding = fragment.binding;
               if (binding != null) {
                  View deleteView = binding.deleteView;
                  if (deleteView != null) {
                     deleteView.setVisibility(View.GONE);
                  }
               }
            }

            fragment.clearSelection();
            // This branch uses the anchor without a null check, so a listener built with a null
            // anchor may only be used with $clickArg 0.
            this.$anchorView.setVisibility(View.GONE);
            return;
         }
      }
   }
}
