// Stand-in for FFmpegKit (com.arthenica.ffmpegkit.FFmpegKit), which no registry here serves. No FFmpeg is built in:
// every session ends FAILED with return code 1, reported through the caller's own completion callback.
package com.arthenica.ffmpegkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class FFmpegKit {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(10);
    private static final Map<Long, Future<?>> RUNNING = new ConcurrentHashMap<>();

    private FFmpegKit() {
    }

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback completeCallback) {
        return executeWithArgumentsAsync(arguments, completeCallback, null, null);
    }

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
            LogCallback logCallback, StatisticsCallback statisticsCallback) {
        // The log and statistics callbacks are dropped here, whereas FFmpegKit keeps them on the
        // session and calls them as FFmpeg writes output.
        final FFmpegSession session = new FFmpegSession(arguments, completeCallback);
        RUNNING.put(session.getSessionId(), EXECUTOR.submit(() -> {
            try {
                session.fail("FFmpeg is not available in this build (stand-in library).");
            } finally {
                RUNNING.remove(session.getSessionId());
            }
        }));
        return session;
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        // Splits on whitespace only, so a quoted argument that contains spaces becomes several
        // arguments; FFmpegKit's own parsing keeps quoted text together.
        return executeWithArgumentsAsync(command.trim().split("\\s+"), completeCallback);
    }

    public static void cancel() {
        for (Long sessionId : RUNNING.keySet()) {
            cancel(sessionId);
        }
    }

    public static void cancel(long sessionId) {
        Future<?> future = RUNNING.remove(sessionId);
        if (future != null) {
            future.cancel(true);
        }
    }
}
