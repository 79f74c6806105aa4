package free.video.downloader.statussaver.model;

/**
 * One bio category as read by Gson from the assets: its name and the asset path of its picture.
 * The field names keep the spelling of the asset's keys.
 */
public class ModelBio {
    private String catagryName;
    private String catagryImage;

    public String getCatagryName() { return catagryName; }
    public void setCatagryName(String catagryName) { this.catagryName = catagryName; }
    public String getCatagryImage() { return catagryImage; }
    public void setCatagryImage(String catagryImage) { this.catagryImage = catagryImage; }
}
