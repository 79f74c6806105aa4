package free.video.downloader.statussaver.dpcreater.model;

/**
 * One mask (frame) of the DP maker: its picture address, its thumbnail and whether it is a pro one.
 */
public class MaskItem {
    public String link;
    public String thumbnail;
    public Boolean isPro = Boolean.FALSE;
}
