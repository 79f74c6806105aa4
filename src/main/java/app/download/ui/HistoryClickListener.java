/*
 * Handles clicks on rows of the home screen's suggestion list, with one class serving two roles
 * chosen by the action code fixed at construction. Both roles reach the HomeFragment through the
 * owning adapter's PinKeyHolder listener and read History entries from that fragment's
 * suggestionAdapter. Action 0 posts a BackgroundTask for the clicked entry, throttled by the
 * fragment's lastActionTime and threshold. Any other action opens the entry's host URL at once.
 */
package app.download.ui;

import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.adapter.MultiViewAdapter;
import app.ads.BackgroundTask;
import app.home.PinKeyHolder;
import app.ui.actions.HomeFragment;
import free.video.downloader.statussaver.model.History;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class HistoryClickListener implements View.OnClickListener {
   public final int action;
   public final MultiViewAdapter owner;
   public final PlainViewHolder holder;

   public HistoryClickListener(MultiViewAdapter owner, PlainViewHolder holder, int action) {
      this.action = action;
      this.owner = owner;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      // A null listener means nobody handles the click, so it is dropped.
      case 0: {
         PinKeyHolder listener = (PinKeyHolder)this.owner.getListener();
         if (listener != null) {
            PlainViewHolder holder = this.holder;
            int position = holder.getBindingAdapterPosition();
            View icon = (AppCompatImageView)holder.binding.w;
            Ref.IntRef index = new Ref.IntRef();
            index.element = position;
            HomeFragment home = (HomeFragment)listener.fragment;
            MultiViewAdapter adapter = home.suggestionAdapter;
            // Ignores clicks with no adapter position (-1), an empty list, or too little time
            // since the last accepted action; with a threshold of 500 and a click 300 ms after the
            // last one, nothing happens.
            if (position >= 0 && ((ArrayList)adapter.getItems()).size() > 0 && SystemClock.elapsedRealtime() - home.lastActionTime > home.threshold) {
               // Wrap around to the first entry past the end
               if (index.element == ((ArrayList)adapter.getItems()).size()) {
                  index.element = 0;
               }

               History history = (History)((ArrayList)adapter.getItems()).get(index.element);
               // The task runs later on the icon view's thread and gets the shared IntRef, so it
               // reads the index after any wrap to 0.
               icon.post(new BackgroundTask(home, history, index, 20));
               // The time is stored only after a task is posted, so rejected clicks do not restart
               // the throttle window.
               home.lastActionTime = SystemClock.elapsedRealtime();
            }
         }
         return;
      }
      // Any action other than 0 opens the clicked entry's host URL with no throttle.
      default: {
         PinKeyHolder listener = (PinKeyHolder)this.owner.getListener();
         if (listener != null) {
            int position = this.holder.getBindingAdapterPosition();
            HomeFragment home = (HomeFragment)listener.fragment;
            if (position >= 0 && ((ArrayList)home.suggestionAdapter.getItems()).size() > 0) {
               MultiViewAdapter adapter = home.suggestionAdapter;
               int size = ((ArrayList)adapter.getItems()).size();
               ArrayList items = (ArrayList)adapter.getItems();
               // As in action 0, a position equal to the list size falls back to the first entry.
               if (position == size) {
                  home.openUrl(((History)items.get(0)).getHostUrl());
               } else {
                  home.openUrl(((History)items.get(position)).getHostUrl());
               }
            }
         }
         return;
      }
      }
   }
}
