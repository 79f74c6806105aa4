// Stand-in for FFmpegKit (com.arthenica.ffmpegkit.LogCallback): never called, since no FFmpeg runs here.
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface LogCallback {
    void apply(Log log);
}
