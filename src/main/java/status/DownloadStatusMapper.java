package status;

/**
 * Builds the download listener's log lines (TypedDelegate): appendAll puts a task id, a label, a
 * number and a closing label on the builder in that order, e.g. "task(" 3 ") block(" 0 ") ".
 */
public final class DownloadStatusMapper {
    private DownloadStatusMapper() {
    }

    public static StringBuilder appendAll(StringBuilder builder, int id, String label, int value, String end) {
        return builder.append(id).append(label).append(value).append(end);
    }
}
