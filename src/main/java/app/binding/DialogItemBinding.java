package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.viewbinding.BindingHolder;
import androidx.viewbinding.ViewBindings;

/**
 * One class for two layouts. Variant 0 comes from inflateFirst and variant 1 from inflateThird.
 */
public final class DialogItemBinding implements BindingHolder {
   public final MaterialButton downloadCheckbox;
   
   public final AppCompatImageView imageView2;
   
   public final View viewView;
   
   public final View observalbletoggle2;
   
   public final ConstraintLayout root;
   
   public final AppCompatTextView title_sub1;
   
   public final int variant;
   
   @Override
   public View getRoot() {
      // Both variants share the same root, so the switch never changes the result.
      switch (this.variant) {
         case 0:
            return this.root;
         default:
            return this.root;
      }
   }
   
   /**
    * Parameters are not in field order: observalbletoggle2 comes before title_sub1, and viewView
    * comes last. The caller passes the variant.
    */
   public DialogItemBinding(ConstraintLayout root, MaterialButton downloadCheckbox, AppCompatImageView imageView2, View observalbletoggle2, AppCompatTextView title_sub1, View viewView, int variant) {
      super();
      this.variant = variant;
      this.root = root;
      this.downloadCheckbox = downloadCheckbox;
      this.imageView2 = imageView2;
      this.observalbletoggle2 = observalbletoggle2;
      this.title_sub1 = title_sub1;
      this.viewView = viewView;
   }
   
   /**
    * Every listed child is required. Two text views are checked for presence only and are not
    * stored.
    */
   public static DialogItemBinding inflateFirst(LayoutInflater inflater) {
      View view = inflater.inflate(2131558492, null, false);
      int id = 2131361987;
      MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (materialButton != null) {
         id = 2131362396;
         AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
         if (imageView2 != null) {
            id = 2131362540;
            View observalbletoggle2 = ViewBindings.findChildViewById(view, id);
            if (observalbletoggle2 != null) {
               id = 2131363256;
               AppCompatTextView title_sub1 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
               if (title_sub1 != null) {
                  // This is checked for presence only. A missing view still throws, but the view
                  // is not kept.
                  id = 2131363315;
                  if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
                     id = 2131363340;
                     if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
                        id = 2131363368;
                        View viewView = ViewBindings.findChildViewById(view, id);
                        if (viewView != null) {
                           return new DialogItemBinding(
                                 (ConstraintLayout) view, materialButton, imageView2, observalbletoggle2, title_sub1, viewView, 0
                              );
                        }
                     }
                  }
               }
            }
         }
      }
   
      // id still holds the ID of the failed lookup, so the message names the missing view.
      String str = "Missing required view with ID: ";
      throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
   }
   
   /**
    * Same shape as inflateFirst for a different layout. Here the first text view is check-only and
    * the second becomes title_sub1.
    */
   public static DialogItemBinding inflateThird(LayoutInflater inflater) {
      View view = inflater.inflate(2131558514, null, false);
      int id = 2131362000;
      MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (materialButton != null) {
         id = 2131362396;
         AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
         if (imageView2 != null) {
            id = 2131362540;
            View observalbletoggle2 = ViewBindings.findChildViewById(view, id);
            if (observalbletoggle2 != null) {
               id = 2131363305;
               if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
                  id = 2131363306;
                  AppCompatTextView title_sub1 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                  if (title_sub1 != null) {
                     id = 2131363368;
                     View viewView = ViewBindings.findChildViewById(view, id);
                     if (viewView != null) {
                        return new DialogItemBinding(
                              (ConstraintLayout) view, materialButton, imageView2, observalbletoggle2, title_sub1, viewView, 1
                           );
                     }
                  }
               }
            }
         }
      }
   
      // id still holds the ID of the failed lookup, so the message names the missing view.
      String str = "Missing required view with ID: ";
      throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
   }
}
