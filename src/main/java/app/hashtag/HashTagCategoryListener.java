package app.hashtag;

/**
 * The screen that lists hashtag categories (ActivityHashTag). MultiViewAdapter's category mode keeps
 * it as its listener; a tapped category is handed to it by ActionClickListener.
 */
public interface HashTagCategoryListener {
}
