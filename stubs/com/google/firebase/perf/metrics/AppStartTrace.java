// Stands for an internal of Firebase Performance (not served by any registry): the app start trace (u = the transport that logs metrics).
package com.google.firebase.perf.metrics;

import app.perf.ApplicationProcessState;
import app.perf.TraceMetric;

import java.util.ArrayList;
import java.util.List;

public class AppStartTrace {
    public final Transport u = new Transport();

    public static final class Transport {
        public final List<TraceMetric> logged = new ArrayList<>();

        public synchronized void c(TraceMetric metric, ApplicationProcessState state) {
            logged.add(metric);
        }
    }
}
