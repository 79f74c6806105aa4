/*
 * Holds a toolbar with a search field, two images and a list. The constructor stores them with a
 * variant chosen by the caller and points four final aliases at them; getRoot returns root
 * whatever the variant.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import app.viewbinding.BindingHolder;

public final class SearchToolbarBinding implements BindingHolder {
   public final AppCompatImageView clearButton;
   
   public final RecyclerView recyclerView;
   
   public final AppCompatImageView backButton;
   
   public final TextInputEditText searchInput;
   
   public final MaterialToolbar toolbar;
   
   public final ConstraintLayout root;
   
   /**
    * Stored only; getRoot ignores it.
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
    * After root the parameters run clearButton, backButton, recyclerView, searchInput, toolbar. A
    * positional caller that swaps the two images swaps emptyImage and actionButton as well.
    */
   public SearchToolbarBinding(ConstraintLayout root, AppCompatImageView clearButton, AppCompatImageView backButton, RecyclerView recyclerView, TextInputEditText searchInput, MaterialToolbar toolbar, int variant) {
      super();
      this.variant = variant;
      this.root = root;
      this.recyclerView = recyclerView;
      this.clearButton = clearButton;
      this.backButton = backButton;
      this.searchInput = searchInput;
      this.toolbar = toolbar;
      // Names the bookmarks and history screens use: the first image is the empty-list picture,
      // the second the action (clear) button.
      this.emptyImage = clearButton;
      this.actionButton = backButton;
      // list and suggestionList are the same RecyclerView.
      this.list = recyclerView;
      this.suggestionList = recyclerView;
   }

   public final AppCompatImageView emptyImage;
   public final AppCompatImageView actionButton;
   public final RecyclerView list;
   public final RecyclerView suggestionList;
}
