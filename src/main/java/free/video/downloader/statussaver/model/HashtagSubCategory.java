package free.video.downloader.statussaver.model;

/**
 * One hashtag set of a hashtag category: its title and the tags text that is copied or shared.
 */
public class HashtagSubCategory {
    private String tagName;
    private String tagDetail;

    public HashtagSubCategory() {
    }

    public HashtagSubCategory(String tagName, String tagDetail) {
        this.tagName = tagName;
        this.tagDetail = tagDetail;
    }

    public String getTagName() { return tagName; }
    public void setTagName(String tagName) { this.tagName = tagName; }
    public String getTagDetail() { return tagDetail; }
    public void setTagDetail(String tagDetail) { this.tagDetail = tagDetail; }
}
