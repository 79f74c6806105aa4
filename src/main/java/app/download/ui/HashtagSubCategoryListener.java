package app.download.ui;

/**
 * The screen that lists the hashtags of one category (ActivityHashTagSubCategory). MultiViewAdapter's
 * sub category mode keeps it as its listener; ClickHandler kind 9 hands a tapped hashtag to it.
 */
public interface HashtagSubCategoryListener {
}
