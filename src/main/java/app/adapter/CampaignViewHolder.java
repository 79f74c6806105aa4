/*
 * Holds the four child views a campaign row displays, looked up once when the holder is created,
 * so binding a recycled row reuses them instead of searching the view tree again.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class CampaignViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageView thumbnailView;
    public final TextView timestampView;

    public CampaignViewHolder(@NonNull View view) {
        super(view);
        // Each cast assumes the layout declares that id with that view type; a mismatch throws
        // ClassCastException when the holder is built, while an absent id leaves the field null.
        this.titleView = (TextView) view.findViewById(com.appcrates.newshub.R.id.title);
        ImageView imageView = (ImageView) view.findViewById(2131362750);
        this.thumbnailView = (ImageView) view.findViewById(com.appcrates.newshub.R.id.thumbnail);
        this.descriptionView = (TextView) view.findViewById(com.appcrates.newshub.R.id.description);
        this.timestampView = (TextView) view.findViewById(com.appcrates.newshub.R.id.timestamp);
        ImageView rateUsImage = (ImageView) view.findViewById(com.appcrates.newshub.R.id.imgRateUs);
    }

    // The names the news hub adapter (MultiViewAdapter mode 0) reads.
    public TextView getTitle() {
        return titleView;
    }

    public TextView getDescription() {
        return descriptionView;
    }

    public ImageView getThumbnail() {
        return thumbnailView;
    }

    public TextView getTimestamp() {
        return timestampView;
    }
}
