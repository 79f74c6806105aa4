/*
 * Holds one hashtag category for display: its id, its name, the address of its icon and its list
 * of hashtag sets. It can be built empty and filled through its setters, or built whole with the
 * four-argument constructor.
 */
package free.video.downloader.statussaver.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One hashtag category: its id, its name, the address of its icon and its hashtag sets.
 */
public class HashTagCategory {
    private String id;
    private String categoryName;
    private String url;
    /**
     * Starts as an empty list, so an instance built with the no-argument constructor returns a
     * non-null list until a setter or the constructor stores another value.
     */
    private List<HashtagSubCategory> hashtags = new ArrayList<>();

    public HashTagCategory() {
    }

    /**
     * The list passed in is stored as it is, so later changes to it show through getHashtags.
     */
    public HashTagCategory(String id, String categoryName, String url, List<HashtagSubCategory> hashtags) {
        this.id = id;
        this.categoryName = categoryName;
        this.url = url;
        this.hashtags = hashtags;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public List<HashtagSubCategory> getHashtags() { return hashtags; }
    public void setHashtags(List<HashtagSubCategory> hashtags) { this.hashtags = hashtags; }
}
