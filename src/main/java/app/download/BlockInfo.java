package app.download;

import android.os.SystemClock;

import java.util.Locale;

/**
 * Download speed of a task or of one of its blocks. increase() counts the bytes as they arrive;
 * speed() gives the rate over the time since the previous reading (at least one second apart,
 * otherwise the previous reading is given again) as text such as "1.2 MB/s".
 */
public final class BlockInfo {
    private long bytesSinceReading;
    private long totalBytes;
    private long readingTime;
    private final long startTime;
    private String lastSpeed = "0 B/s";

    public BlockInfo() {
        startTime = SystemClock.uptimeMillis();
        readingTime = startTime;
    }

    public synchronized void increase(long bytes) {
        bytesSinceReading += bytes;
        totalBytes += bytes;
    }

    /** Current rate, readable. */
    public synchronized String speed() {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - readingTime;
        if (elapsed >= 1000L) {
            lastSpeed = format(bytesSinceReading * 1000L / elapsed);
            bytesSinceReading = 0L;
            readingTime = now;
        }
        return lastSpeed;
    }

    /** Mean rate from the first byte to now, readable. */
    public synchronized String averageSpeed() {
        long elapsed = Math.max(1L, SystemClock.uptimeMillis() - startTime);
        return format(totalBytes * 1000L / elapsed);
    }

    public synchronized long totalBytes() {
        return totalBytes;
    }

    static String format(long bytesPerSecond) {
        if (bytesPerSecond < 1024L) {
            return bytesPerSecond + " B/s";
        }
        double value = bytesPerSecond / 1024.0;
        if (value < 1024.0) {
            return String.format(Locale.US, "%.1f KB/s", value);
        }
        return String.format(Locale.US, "%.1f MB/s", value / 1024.0);
    }
}
