/*
 * Row holder for in-progress downloads whose binding is left null by the constructor. It has to be
 * assigned before the row's views are read through it.
 */
package app.download.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;

public final class InProgressViewHolder extends RecyclerView.ViewHolder {

        public ItemBinding binding;

        public InProgressViewHolder(View itemView) {
            super(itemView);
        }
    }
