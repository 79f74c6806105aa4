/*
 * Wraps a buffered stream to cap how many bytes can be read, to stop when the thread is
 * interrupted and to enforce a deadline measured from construction. Reads count down remaining and
 * count up bytesRead, and mark and reset save and restore that position so the cap stays correct
 * after rewinding. While the deadline has not passed, a SocketTimeoutException from below becomes
 * a zero-byte read, and the single-byte read retries until it gets data or end of stream.
 */
package util;

import androidx.core.util.Preconditions;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

public final class TimeoutInputStream extends FilterInputStream {
    public static final int UNSET;
    public boolean closed;
    public final boolean limited;
    public final int limit;
    public int markRemaining;
    public long readTimeoutNanos;
    public int remaining;
    public long startTimeNanos;
    public int bytesRead;

    static {
        UNSET = 0;
    }

    public TimeoutInputStream(BufferedInputStream bufferedInputStream, int maxSize) {
        super(bufferedInputStream);
        this.readTimeoutNanos = 0L;
        this.bytesRead = 0;
        Preconditions.checkArgument(maxSize >= 0);
        // A maxSize of 0 means no cap, and remaining is then never checked.
        this.limited = maxSize != 0;
        this.limit = maxSize;
        this.remaining = maxSize;
        this.markRemaining = -1;
        this.startTimeNanos = System.nanoTime();
    }

    public static TimeoutInputStream wrap(InputStream inputStream, int maxSize) {
        // An existing instance is returned as is and keeps its own cap; any other stream is
        // buffered with 32768 bytes unless it is already buffered.
        return inputStream instanceof TimeoutInputStream ? (TimeoutInputStream) inputStream :
                inputStream instanceof BufferedInputStream ? new TimeoutInputStream((BufferedInputStream) inputStream, maxSize) :
                        new TimeoutInputStream(new BufferedInputStream(inputStream, 32768), maxSize);
    }

    @Override
    public final void mark(int readLimit) {
        super.mark(readLimit);
        // Stores the bytes consumed so far: with limit 100 and remaining 70, markRemaining becomes
        // 30.
        this.markRemaining = this.limit - this.remaining;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.closed) return -1;
        if (this.limited) {
            if (this.remaining <= 0) return -1;
        }
        if (Thread.currentThread().isInterrupted()) {
            // Interruption closes the stream for good, so every later read also returns end of
            // stream.
            this.closed = true;
            return -1;
        }
        if (this.readTimeoutNanos != 0) {
            if (System.nanoTime() - this.startTimeNanos > this.readTimeoutNanos) {
                throw new SocketTimeoutException("Read timeout");
            }
        }
        if (this.limited) {
            int available = this.remaining;
            // Clamps the request to the bytes left, so a read never passes the cap.
            if (length > available) length = available;
        }
        try {
            int count = super.read(buffer, offset, length);
            if (count == -1) return count;
            this.remaining -= count;
            this.bytesRead += count;
            return count;
        } catch (SocketTimeoutException e) {
            if (this.readTimeoutNanos == 0) return 0;
            if (System.nanoTime() - this.startTimeNanos > this.readTimeoutNanos) {
                throw e;
            }
            return 0;
        }
    }

    @Override
    public final int read() throws IOException {
        byte[] single = new byte[1];
        int count;
        do {
            count = read(single, 0, 1);
        } while (count == 0);
        return count == -1 ? -1 : single[0] & 0xFF;
    }

    @Override
    public final void reset() throws IOException {
        super.reset();
        int markPosition = this.markRemaining;
        // Continuing the mark example, reset after further reads restores remaining to 100 - 30 =
        // 70 and bytesRead to 30.
        this.remaining = this.limit - markPosition;
        this.bytesRead = markPosition;
    }
}
