package free.video.downloader.statussaver.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One caption category as read by Gson from the assets: its name, its sub categories and the
 * asset file name of its picture (iamge), which the list screen sets from the name.
 */
public class ModelCaption {
    private String name;
    private String iamge;
    private List<NewSubCategory> newSubCategories = new ArrayList<>();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIamge() { return iamge; }
    public void setIamge(String iamge) { this.iamge = iamge; }
    public List<NewSubCategory> getNewSubCategories() { return newSubCategories; }
    public void setNewSubCategories(List<NewSubCategory> newSubCategories) { this.newSubCategories = newSubCategories; }

    /** One sub category: its name and its captions. */
    public static class NewSubCategory {
        private String name;
        private List<String> listCaptions = new ArrayList<>();

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<String> getListCaptions() { return listCaptions; }
        public void setListCaptions(List<String> listCaptions) { this.listCaptions = listCaptions; }
    }
}
