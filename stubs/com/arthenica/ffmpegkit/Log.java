// Stand-in for FFmpegKit (com.arthenica.ffmpegkit.Log): one line of FFmpeg output.
package com.arthenica.ffmpegkit;

public class Log {
    private final long sessionId;
    private final String message;

    public Log(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getMessage() {
        return message;
    }
}
