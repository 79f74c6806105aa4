// Stand-in for FFmpegKit (com.arthenica.ffmpegkit.FFmpegSession): one run's arguments, state and return code.
package com.arthenica.ffmpegkit;

import java.util.concurrent.atomic.AtomicLong;

public class FFmpegSession {
    private static final AtomicLong NEXT_ID = new AtomicLong(3000);

    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String[] arguments;
    private final FFmpegSessionCompleteCallback completeCallback;
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;

    FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
    }

    /**
     * Goes straight from CREATED to FAILED with code 1, and failStackTrace holds a plain message;
     * in FFmpegKit a run that FFmpeg ends with an error is COMPLETED with that code.
     */
    void fail(String reason) {
        failStackTrace = reason;
        returnCode = new ReturnCode(1);
        state = SessionState.FAILED;
        if (completeCallback != null) {
            completeCallback.apply(this);
        }
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }

    public FFmpegSessionCompleteCallback getCompleteCallback() {
        return completeCallback;
    }
}
