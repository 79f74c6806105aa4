/*
 * ListAdapter that serves two lists, chosen by constructor and stored in kind: kind 0 shows adult
 * site entries from AdultModel items using ItemDiffCallback(0), and kind 1 shows video stream
 * qualities with a diff callback supplied by the caller. onCreateViewHolder inflates the row
 * layout and checks each required child view, throwing when one is missing. onBindViewHolder then
 * fills the matching holder type and sets its click handler. Both methods switch on kind, so the
 * holder class created and the class cast during binding always agree.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Objects;

import app.ads.ClickHandler;
import app.binding.BannerBinding;
import app.ui.dialogs.ActionClickListener;
import app.binding.ItemLanguageBinding;

import free.video.downloader.statussaver.activity.ActivityAdultSite;
import free.video.downloader.statussaver.model.AdultModel;
import free.video.downloader.statussaver.model.twitterGraph.VideoStream;

public final class MediaListAdapter extends ListAdapter {
   // 0: adult site entries, 1: video stream qualities
   public final int kind;
   /**
    * Set only by the kind 0 constructor; it stays null for kind 1.
    */
   public Object host;

   public MediaListAdapter(DiffUtil.ItemCallback diffCallback) {
      super(diffCallback);
      this.kind = 1;
   }

   public MediaListAdapter(ActivityAdultSite activity) {
      super(new ItemDiffCallback(0));
      this.kind = 0;
      this.host = activity;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      switch (this.kind) {
         case 0: {
            ClickableViewHolder holder = (ClickableViewHolder) viewHolder;
            AdultModel model = (AdultModel) this.getItem(position);
            // A null item throws NullPointerException here, before any view is touched.
            Objects.requireNonNull(model);
            ItemLanguageBinding binding = holder.binding;
            ((TextView) binding.title).setText(model.getAdtName());
            ((TextView) binding.subtitle).setText(model.getAdtUrl());
            Context context = ((ConstraintLayout) binding.root).getContext();
            // Icon loading is skipped when the context is not an Activity, or when the activity is
            // finishing or destroyed, so no load starts for an activity that is going away.
            if (context instanceof Activity) {
               Activity activity = (Activity) context;
               if (!activity.isDestroyed() && !activity.isFinishing()) {
                  // The request uses the application context, so it is tied to the application's
                  // lifecycle rather than the row's activity.
                  RequestManager requestManager = Glide.with(activity.getApplicationContext());
                  Integer icon = model.getAdtIcon();
                  RequestBuilder<Drawable> request = requestManager.as(Drawable.class);
                  request.load(icon).into((ShapeableImageView) binding.icon);
               }
            }

            // A new ClickHandler with action code 11 and the holder's owner is attached on every
            // bind, so it always carries the model currently shown.
            ClickHandler clickHandler = new ClickHandler(11, holder.owner, model);
            holder.itemView.setOnClickListener(clickHandler);
            return;
         }
         default: {
            LinearViewHolder holder = (LinearViewHolder) viewHolder;
            VideoStream stream = (VideoStream) this.getItem(position);
            Objects.requireNonNull(stream);
            BannerBinding binding = holder.binding;
            ((AppCompatTextView) binding.primaryText).setText(stream.getResolution());
            long length = stream.getLength();
            View itemView = holder.itemView;
            // Size text is set only when length is positive; otherwise the view is cleared.
            if (length > 0L) {
               // formatFileSize turns the byte count into a short size string for the row's
               // context.
               String size = Formatter.formatFileSize(itemView.getContext(), stream.getLength());
               ((AppCompatTextView) binding.secondaryText).setText(size);
            } else {
               ((AppCompatTextView) binding.secondaryText).setText("");
            }

            // The holder's position at click time is passed with action code 8.
            itemView.setOnClickListener(v -> {
               int current = holder.getAdapterPosition();
               // A holder that has already been removed reports NO_POSITION, and the click is then
               // dropped instead of reaching the action with -1.
               if (current != RecyclerView.NO_POSITION) {
                  new ActionClickListener(this, current, 8).onClick(v);
               }
            });
            return;
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (this.kind) {
         case 0: {
            // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558567, parent, false);
            int missingId;
            // Each required child is looked up in turn; the first one missing sets missingId and
            // the remaining lookups are skipped.
            ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362386);
            if (icon != null) {
               AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362387);
               if (badge != null) {
                  TextView title = (TextView) ViewBindings.findChildViewById(view, 2131363239);
                  if (title != null) {
                     TextView url = (TextView) ViewBindings.findChildViewById(view, 2131363346);
                     if (url != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        ItemLanguageBinding binding = new ItemLanguageBinding(layout, icon, title, url, 10);
                        return new ClickableViewHolder(this, binding);
                     }

                     missingId = 2131363346;
                  } else {
                     missingId = 2131363239;
                  }
               } else {
                  missingId = 2131362387;
               }
            } else {
               missingId = 2131362386;
            }

            // The missing child's resource name goes into the exception message, so a layout
            // mismatch fails at holder creation and names the view.
            String resourceName = view.getResources().getResourceName(missingId);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            throw exception;
         }
         default: {
            View view = com.google.android.gms.internal.ads.a_2.e(parent, 2131558596, parent, false);
            int missingId;
            // Same ordered lookup: the resolution text comes first, then the size text; either one
            // missing throws with that view's name.
            AppCompatTextView resolution = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363314);
            if (resolution != null) {
               AppCompatTextView size = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363324);
               if (size != null) {
                  LinearLayout layout = (LinearLayout) view;
                  BannerBinding binding = new BannerBinding(layout, resolution, size, 1);
                  return new LinearViewHolder(binding);
               }

               missingId = 2131363324;
            } else {
               missingId = 2131363314;
            }

            String resourceName = view.getResources().getResourceName(missingId);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            throw exception;
         }
      }
   }
}
