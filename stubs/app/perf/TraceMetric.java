// Stands for an internal of Firebase Performance (not served by any registry): a finished trace.
package app.perf;

public final class TraceMetric {
    public final String name;
    public final long durationUs;

    public TraceMetric(String name, long durationUs) {
        this.name = name;
        this.durationUs = durationUs;
    }
}
