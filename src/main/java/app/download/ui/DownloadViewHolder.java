/*
 * Row holder for the download list whose binding is left null by the constructor. It has to be
 * assigned before HolderTextUpdateTask or any other code reads views through it.
 */
package app.download.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityPreviewBinding;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {

    public ActivityPreviewBinding binding;

    public DownloadViewHolder(View itemView) {
        super(itemView);
    }
}
