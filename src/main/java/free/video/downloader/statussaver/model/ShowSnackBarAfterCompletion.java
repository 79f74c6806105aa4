package free.video.downloader.statussaver.model;

/**
 * EventBus event posted when a download has finished: the file name, its path, the download type
 * and the download id, for the "downloaded" snackbar of the in-progress screen.
 */
public class ShowSnackBarAfterCompletion {
    private final String filename;
    private final String filePath;
    private final String type;
    private final Integer id;

    public ShowSnackBarAfterCompletion(String filename, String filePath, String type, Integer id) {
        this.filename = filename;
        this.filePath = filePath;
        this.type = type;
        this.id = id;
    }

    public String getFilename() { return filename; }
    public String getFilePath() { return filePath; }
    public String getType() { return type; }
    public Integer getId() { return id; }
}
