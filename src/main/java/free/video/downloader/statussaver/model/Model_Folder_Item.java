/*
 * Describes one folder for a listing: its path, display name, a cover image string and the item
 * count, all as Strings with a getter and setter each.
 */
package free.video.downloader.statussaver.model;

public class Model_Folder_Item {
    public String FolderImage;
    public String FolderPath;
    public String Foldername;
    /**
     * The count is a String, so callers convert a number, e.g. String.valueOf(12), before storing
     * it and parse it back to compare.
     */
    public String TotalItem;

    public String getFolderPath() {
        return this.FolderPath;
    }

    /**
     * The parameter is named FolderName, but the value is stored as the folder path.
     */
    public void setFolderPath(String FolderName) {
        this.FolderPath = FolderName;
    }

    public String getFoldername() {
        return this.Foldername;
    }

    public void setFoldername(String Foldername) {
        this.Foldername = Foldername;
    }

    public String getFolderImage() {
        return this.FolderImage;
    }

    public void setFolderImage(String FolderImage) {
        this.FolderImage = FolderImage;
    }

    public String getTotalItem() {
        return this.TotalItem;
    }

    public void setTotalItem(String TotalItem) {
        this.TotalItem = TotalItem;
    }
}
