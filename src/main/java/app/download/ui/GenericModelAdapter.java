/*
 * Shows GenericModel entries as icon rows. Each row's text is the trimmed name, coloured -1 when
 * the entry is selected and defaultColor otherwise. The icon comes from an exact match of the name
 * against a fixed set of platform names. onCreateViewHolder inflates each row once and looks up
 * its three child views, and onBindViewHolder reuses them. Each bind puts an ActionClickListener
 * on the row container that carries this adapter, the row position and mode 3. items, defaultColor
 * and listener are public and not set here, so items must be assigned before the list asks for its
 * count.
 */
package app.download.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.model.GenericModel;

import java.util.ArrayList;

import app.ui.actions.ItemActionHandler;

import app.ui.dialogs.ActionClickListener;

import app.binding.IconRowBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GenericModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Text colour for rows that are not selected; it stays 0 until assigned.
         */
        public int defaultColor;

        public ItemActionHandler listener;

        /**
         * Raw list whose elements are cast to GenericModel on bind, so any other element type
         * throws ClassCastException there.
         */
        public ArrayList items;

        @Override
        public int getItemCount() {
                // Throws NullPointerException if items was never assigned.
                return this.items.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
                Object obj = this.items.get(i);
                // Rejects a null element with the Kotlin null check; the message names the
                // get(...) call.
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                GenericModel item = (GenericModel) obj;
                // Selection decides the colour anew on every bind, so a recycled row never keeps
                // the previous entry's colour.
                int parseColor = item.isSelected() ? -1 : this.defaultColor;
                GenericViewHolder holder2 = (GenericViewHolder) holder;
                ((AppCompatTextView) holder2.binding.u).setTextColor(parseColor);
                // A null name leaves the text null. Any other name has its leading and trailing
                // whitespace stripped.
                String name = item.getName();
                ((AppCompatTextView) holder2.binding.u).setText(name != null ? StringsKt.trim(name).toString() : null);
                // String.valueOf turns a null name into "null", so the switch never receives null
                // and falls to default. Matching is exact and case-sensitive on the untrimmed
                // name, so " Facebook" with a leading space also ends in default.
                switch (String.valueOf(item.getName())){
                    case "Facebook":
                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231372);
                        break;
                    case "Instagram":
                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231375);
                        break;
                    case "Whatsapp":
                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231385);
                        break;
                    case "9GAG":
                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231369);
                        break;
                    case "Dailymotion":
                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231370);
                        break;
                    case "Fandom":
                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231371);
                        break;
                    case "IMDb":
                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231374);
                        break;
                    case "Likee":
                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231376);
                        break;

                    case "Linkedin":
                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231377);
                        break;
                    case "Pinterest":
                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231378);
                        break;
                    case "Reddit":
                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231379);
                        break;
                    case "Ted":
                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231380);
                        break;
                    case "Threads":
                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231381);
                        break;
                    case "Tiktok":
                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231382);
                        break;
                    case "X-Twitter":
                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231383);
                        break;


                    case "Vimeo":
                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231384);
                        break;


                    // Any name not listed above gets the fallback icon.
                    default:

                        ((AppCompatImageView) holder2.binding.w).setImageResource(2131231131);
                        break;
                }
                ((LinearLayout) holder2.binding.x).setOnClickListener(new ActionClickListener(this, i, 3));
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflated without attaching to the parent, because RecyclerView adds the row view
                // itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558581, parent, false);
                // i always holds the id currently being looked up, so the exception below names
                // the first child that is missing.
                int i = R.id.ItemIcon;
                AppCompatImageView itemIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ItemIcon);
                if (itemIcon != null) {
                    i = R.id.ParentLay;
                    LinearLayout parentLay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ParentLay);
                    if (parentLay != null) {
                        i = R.id.text_item;
                        AppCompatTextView textItem = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_item);
                        if (textItem != null) {
                            return new GenericViewHolder(new IconRowBinding((ConstraintLayout) view, itemIcon, parentLay, textItem, 11));
                        }
                    }
                }
                // Reached only when one of the three children is absent from the inflated layout;
                // the message turns the id into its resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
        }
