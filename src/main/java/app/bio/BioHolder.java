package app.bio;

import java.util.List;

import free.video.downloader.statussaver.bio.activity.ActivityBio;

/**
 * Row-click target of the bio category list: the bio screen puts it into its adapter's listener
 * once the categories are loaded (kind 11). ClickHandler kind 3 reads the loaded categories
 * (catageryList) and the screen (activity) back from it when a category is tapped.
 */
public final class BioHolder {
    public final int kind;
    public final List catageryList;
    public final ActivityBio activity;

    public BioHolder(int kind, List catageryList, ActivityBio activity) {
        this.kind = kind;
        this.catageryList = catageryList;
        this.activity = activity;
    }
}
