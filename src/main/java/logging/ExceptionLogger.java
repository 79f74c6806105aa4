package logging;

/**
 * The exception log that GeneralWebViewClient calls: log(e, prefix, tag) hands on to
 * ErrorLogger.logError with the same arguments.
 */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable error, StringBuilder prefix, String tag) {
        ErrorLogger.logError(error, prefix, tag);
    }
}
