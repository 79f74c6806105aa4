// Stands for an internal of Firebase Performance (not served by any registry): builds a trace metric.
package app.perf;

public final class TraceMetricBuilder {
    private String name = "";
    private long durationUs;

    public TraceMetricBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public TraceMetricBuilder setDurationUs(long durationUs) {
        this.durationUs = durationUs;
        return this;
    }

    public Object build() {
        return new TraceMetric(name, durationUs);
    }
}
