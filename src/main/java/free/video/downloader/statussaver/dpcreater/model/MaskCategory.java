package free.video.downloader.statussaver.dpcreater.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of DP maker masks: its name and its masks.
 */
public class MaskCategory {
    public String name;
    public List<MaskItem> items = new ArrayList<>();
}
