// Stands for an internal of kotlinx flow operators (not served by any registry): hands each value on to the downstream collector.
package collector;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorWrapper implements FlowCollector {
    public final FlowCollector downstream;
    public final int kind;

    public CollectorWrapper(FlowCollector downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
