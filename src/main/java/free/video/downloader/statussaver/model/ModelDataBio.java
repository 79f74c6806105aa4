package free.video.downloader.statussaver.model;

/**
 * One bio text as read by Gson from the assets: the id of its category and the text itself.
 */
public class ModelDataBio {
    private int catagryId;
    private String data;

    public int getCatagryId() { return catagryId; }
    public void setCatagryId(int catagryId) { this.catagryId = catagryId; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
