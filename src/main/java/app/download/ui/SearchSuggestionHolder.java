/*
 * Binds one search suggestion string into a row: a title, a subtitle of the form Search for
 * "text", and a site icon. Strings containing "-Copied" are treated as copied links, so the title
 * and subtitle show only the text before the last hyphen. The icon comes from the first matching
 * substring in a fixed, case-sensitive chain and is loaded with Glide only while the row's
 * activity is alive. Two branches in that chain also read a boolean preference from
 * StoriesStore.prefs to choose between a specific icon and the default one.
 */
package app.download.ui;

import app.adapter.MultiViewAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.ads.StoriesStore;
import app.binding.InProgressBinding;
import kotlin.text.StringsKt;

public final class SearchSuggestionHolder extends RecyclerView.ViewHolder {
   public final MultiViewAdapter adapter;
   public final InProgressBinding binding;

   public SearchSuggestionHolder(MultiViewAdapter adapter, InProgressBinding binding) {
      super((ConstraintLayout) binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }

   public final void bindSuggestion(String text) {
      // The check is case-sensitive, so "-copied" in lower case is treated as plain text.
      boolean copied = StringsKt.contains(text, "-Copied", false);
      InProgressBinding binding = this.binding;
      if (copied) {
         ((AppCompatTextView) binding.title).setText(StringsKt.substringBeforeLast(text, "-", text));
         ((AppCompatTextView) binding.subtitle).setText("Search for \"" + StringsKt.substringBeforeLast(text, "-", text) + "\"");
      } else {
         ((AppCompatTextView) binding.title).setText(text);
         ((AppCompatTextView) binding.subtitle).setText("Search for \"" + text + "\"");
      }

      Context context = ((ConstraintLayout) binding.root).getContext();
      if (context instanceof Activity) {
         Activity activity = (Activity) context;
         if (!activity.isDestroyed() && !activity.isFinishing()) {
            // pick the site icon matching the suggestion text
            int iconRes;
            // Tested first, so a copied link always gets the copied icon, whatever site its text
            // names.
            if (StringsKt.contains(text, "-Copied", false)) {
               iconRes = 2131231186;
            } else if (StringsKt.contains(text, "facebook.com", false)) {
               iconRes = 2131231047;
            } else if (StringsKt.contains(text, "dailymotion.com", false)) {
               iconRes = 2131231044;
            } else if (StringsKt.contains(text, "vimeo.com", false)) {
               iconRes = 2131231059;
            } else if (StringsKt.contains(text, "twitter.com", false)) {
               iconRes = 2131231058;
            } else if (StringsKt.contains(text, "instagram.com", false)) {
               iconRes = 2131231053;
            } else if (StringsKt.contains(text, "pinterest.com", false)) {
               iconRes = 2131231055;
            } else if (StringsKt.contains(text, "imdb.com", false)) {
               iconRes = 2131231052;
            } else if (StringsKt.contains(text, "9gag.com", false)) {
               iconRes = 2131231040;
            } else if (StringsKt.contains(text, "linkedin.com", false)) {
               iconRes = 2131231054;
            } else if (StringsKt.contains(text, "fandom.com", false)) {
               iconRes = 2131231046;
            } else if (StringsKt.contains(text, "search", false)) {
               iconRes = 2131231131;
            } else if (StringsKt.contains(text, "pornhub", false)) {
               iconRes = 2131231388;
            } else if (StringsKt.contains(text, "xvideos", false)) {
               iconRes = 2131231395;
            } else if (StringsKt.contains(text, "xnxx", false)) {
               iconRes = 2131231394;
            } else if (StringsKt.contains(text, "xhamster", false)) {
               iconRes = 2131231393;
            } else if (StringsKt.contains(text, "youporn", false)) {
               iconRes = 2131231396;
            } else if (StringsKt.contains(text, "redtube", false)) {
               iconRes = 2131231390;
            } else if (StringsKt.contains(text, "porn", false)) {
               // Preferences may not be loaded yet; a null prefs object counts as the setting
               // being off, which gives the default icon.
               SharedPreferences prefs = StoriesStore.prefs;
               boolean enabled = false;
               if (prefs != null) {
                  enabled = prefs.getBoolean("isAdtSiteInstaDownload", false);
               }

               if (enabled) {
                  iconRes = 2131231389;
               } else {
                  iconRes = 2131231198;
               }
            } else if (StringsKt.contains(text, "sex", false)) {
               SharedPreferences prefs = StoriesStore.prefs;
               boolean enabled = false;
               if (prefs != null) {
                  enabled = prefs.getBoolean("isAdtSiteInstaDownload", false);
               }

               if (enabled) {
                  iconRes = 2131231391;
               } else {
                  iconRes = 2131231198;
               }
            } else if (StringsKt.contains(text, "thumbzilla", false)) {
               iconRes = 2131231392;
            } else {
               iconRes = 2131231198;
            }

            // The request uses the application context and runs only after the activity check
            // above.
            RequestManager requestManager = Glide.with(activity.getApplicationContext());
            Integer icon = iconRes;
            RequestBuilder<Drawable> request = requestManager.as(Drawable.class);
            request.load(icon).into((AppCompatImageView) binding.icon);
         }
      }
   }
}
