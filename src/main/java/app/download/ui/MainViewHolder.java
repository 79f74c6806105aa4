/*
 * Plain row holder carrying a MainBinding that the constructor leaves null, to be assigned later.
 */
package app.download.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MainBinding;

public final class MainViewHolder extends RecyclerView.ViewHolder  {
     public MainBinding binding;

    public MainViewHolder(View itemView) {
        super(itemView);
    }


}
