// Stand-in for FFmpegKit (com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback).
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
