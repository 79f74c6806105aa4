package free.video.downloader.statussaver.model;

/**
 * One folder of the download-location picker: its absolute path, its name and the line shown
 * under the name ("dd/MM/yyyy - n files").
 */
public class Directory {
    private final String path;
    private final String name;
    private final String extraDetailsLine;

    public Directory(String path, String name, String extraDetailsLine) {
        this.path = path;
        this.name = name;
        this.extraDetailsLine = extraDetailsLine;
    }

    public String getPath() { return path; }
    public String getName() { return name; }
    public String getExtraDetailsLine() { return extraDetailsLine; }
}
