/*
 * Caches the title TextView of a campaign header row when the holder is created, so the adapter
 * can set the row's text without a lookup on each bind.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TitleCampaignHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public TitleCampaignHolder(@NonNull View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(com.appcrates.newshub.R.id.txtTitle);
        ImageView imageView = (ImageView) view.findViewById(2131362306);
    }

    // The name the news hub adapter (MultiViewAdapter mode 0) reads.
    public TextView getTitle() {
        return titleView;
    }
}
