// Stand-in for FFmpegKit (com.arthenica.ffmpegkit.StatisticsCallback): never called, since no FFmpeg runs here.
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
