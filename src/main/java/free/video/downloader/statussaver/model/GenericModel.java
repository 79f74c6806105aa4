package free.video.downloader.statussaver.model;

/**
 * One selectable row of a choice list (for example the site filter of the downloads screen): its
 * name, a value beside it and whether it is the chosen row.
 */
public class GenericModel {
    private String name;
    private String value;
    private boolean selected;

    public GenericModel(String name, String value, boolean selected) {
        this.name = name;
        this.value = value;
        this.selected = selected;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
