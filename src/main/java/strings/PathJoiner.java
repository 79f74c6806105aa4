package strings;

/**
 * String helper of the download code: join appends two parts to a builder that already holds a
 * prefix (folder and separator) and returns the whole string, e.g. ("/x/", "clip", ".mp4") gives
 * "/x/clip.mp4". A null part is appended as "null", as StringBuilder does.
 */
public final class PathJoiner {
    private PathJoiner() {
    }

    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** first followed by second, e.g. ("clip", "_SD") gives "clip_SD"; a null part reads "null". */
    public static String concat(String first, String second) {
        return String.valueOf(first) + second;
    }

    /**
     * One step of a generated hashCode: (hash + value) * multiplier, as in OutbrainAdsConfig's
     * (hash + position) * 31.
     */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
