package adapter;

/** The name ActivityHashTag implements: the hashtag category screen (app.hashtag.HashTagCategoryListener). */
public interface HashTagCategoryListener extends app.hashtag.HashTagCategoryListener {
}
