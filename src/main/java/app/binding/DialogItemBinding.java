/*
 * Gives four dialog sheet layouts one binding type. Each static factory inflates its layout, looks
 * up the children it needs and hands them to the constructor with a variant: inflateFirst 0,
 * inflateThird 1, inflateSecond 2, inflate 3. The constructor stores six view slots and points the
 * final alias fields at the same objects, so a caller can use whichever name fits its sheet. Every
 * factory throws NullPointerException naming the resource of the first child it cannot find.
 * getRoot returns the root layout whatever the variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.viewbinding.BindingHolder;
import androidx.viewbinding.ViewBindings;
import free.video.downloader.statussaver.R;

public final class DialogItemBinding implements BindingHolder {
   public final MaterialButton downloadCheckbox;
   
   /**
    * Null in variant 3, where inflate passes null, so iconView is null there too.
    */
   public final AppCompatImageView imageView2;
   
   /**
    * Also null in variant 3.
    */
   public final View viewView;
   
   /**
    * Typed as a plain View because variant 2 fills it with a divider view and variant 3 with a
    * button. Callers therefore get a View, not a MaterialButton, through secondButton,
    * cancelButton and secondaryButton.
    */
   public final View observalbletoggle2;
   
   public final ConstraintLayout root;
   
   public final AppCompatTextView title_sub1;
   
   /**
    * Stored only: getRoot returns root for every value, so the variant records which factory built
    * the binding and changes nothing here.
    */
   public final int variant;
   
   @Override
   public View getRoot() {
      switch (this.variant) {
         case 0:
            return this.root;
         default:
            return this.root;
      }
   }
   
   /**
    * Takes root, button, image, observalbletoggle2, title, viewView and variant in that order,
    * which is not the order the fields are declared in. Nothing here checks for null.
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
      // Names the callers use: the close-and-act sheets (variants 0 to 2) and the two-button
      // sheet (variant 3, whose second button sits in observalbletoggle2).
      this.titleText = title_sub1;
      this.fileNameText = title_sub1;
      this.actionButton = downloadCheckbox;
      this.iconView = imageView2;
      this.firstButton = downloadCheckbox;
      this.confirmButton = downloadCheckbox;
      this.primaryButton = downloadCheckbox;
      this.secondButton = observalbletoggle2;
      this.cancelButton = observalbletoggle2;
      this.secondaryButton = observalbletoggle2;
   }

   public final AppCompatTextView titleText;
   public final AppCompatTextView fileNameText;
   public final MaterialButton actionButton;
   public final AppCompatImageView iconView;
   public final MaterialButton firstButton;
   public final MaterialButton confirmButton;
   public final MaterialButton primaryButton;
   public final View secondButton;
   public final View cancelButton;
   public final View secondaryButton;

   /** The second sheet of the close-and-act shape (variant 2). */
   public static DialogItemBinding inflateSecond(LayoutInflater inflater) {
      // Inflated with no parent and attachToRoot false, so the caller must add the returned root
      // to its dialog itself.
      View view = inflater.inflate(R.layout.dialog_item_binding_second, null, false);
      // In this layout the divider view fills the observalbletoggle2 slot and the bottom view
      // fills viewView, so secondButton and its two twins point at the divider.
      return new DialogItemBinding(
            (ConstraintLayout) view,
            (MaterialButton) required(view, R.id.item_binding_button),
            (AppCompatImageView) required(view, R.id.close_image),
            required(view, R.id.divider_view),
            (AppCompatTextView) required(view, R.id.item_binding_text_view),
            required(view, R.id.bottom_view),
            2
         );
   }

   /** The sheet with a title and two buttons (variant 3). */
   public static DialogItemBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.dialog_two_buttons, null, false);
      // Passes null for the image and viewView slots; only the title and the two buttons are
      // looked up in this layout.
      return new DialogItemBinding(
            (ConstraintLayout) view,
            (MaterialButton) required(view, R.id.dialog_first_button),
            null,
            required(view, R.id.dialog_second_button),
            (AppCompatTextView) required(view, R.id.dialog_title),
            null,
            3
         );
   }

   /**
    * Shared lookup for the two factories above. findChildViewById searches the subtree under root,
    * and a null result becomes a NullPointerException whose message ends with the full resource
    * name from getResourceName.
    */
   private static View required(View root, int id) {
      View child = ViewBindings.findChildViewById(root, id);
      if (child == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
      return child;
   }
   
   public static DialogItemBinding inflateFirst(LayoutInflater inflater) {
      // Looks the children up one by one in a fixed order, nesting each lookup inside the previous
      // success. id always holds the id being looked up, so the first null drops control to the
      // throw below with that id.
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
                  // This text view and the next are only required to exist; neither is kept in the
                  // binding.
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
   
      // Reached only when a lookup failed. For example, if the image lookup returns null, id still
      // holds the image's id, so the message names that view and not the button found before it.
      String str = "Missing required view with ID: ";
      throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
   }
   
   public static DialogItemBinding inflateThird(LayoutInflater inflater) {
      // Same nested pattern as inflateFirst over a different layout and button id. Here the first
      // of the two text views is only checked, and the second becomes title_sub1.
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
   
      String str = "Missing required view with ID: ";
      throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
   }
}
