/*
 * Holder that looks up its title and icon views once, when it is created, and attaches a
 * MultiActionClickListener with action code 3, so the click handler is set once per holder rather
 * than on each bind.
 */
package app.download.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.MultiActionClickListener;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
   public final MultiViewAdapter adapter;
   public final AppCompatTextView title;
   public final AppCompatImageView icon;

   public ThumbnailViewHolder(MultiViewAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      // A missing view leaves the field null, and a view of another type throws ClassCastException
      // at creation.
      View titleView = view.findViewById(2131363329);
      this.title = (AppCompatTextView) titleView;
      View iconView = view.findViewById(2131362422);
      this.icon = (AppCompatImageView) iconView;
      view.setOnClickListener(new MultiActionClickListener(adapter, this, view, 3));
   }
}
