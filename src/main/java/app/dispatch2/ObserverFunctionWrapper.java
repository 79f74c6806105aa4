/*
 * Wraps a Kotlin Function1 so that it can be registered as a LiveData Observer. Each delivered
 * value goes straight to the function. Equality and hash code follow the wrapped function, not the
 * wrapper, so a new wrapper around the same function matches one already registered, for example
 * when calling removeObserver. caseIndex takes no part in onChanged, equals or hashCode.
 * observeOnce builds a self-removing observer for a single value.
 */
package app.dispatch2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverFunctionWrapper implements Observer, FunctionAdapter {
    public final int caseIndex;
    public final Function1 function;

    public ObserverFunctionWrapper(int caseIndex, Function1 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    public final boolean equals(Object obj) {
        // Any Observer that is also a FunctionAdapter compares equal when its delegate equals this
        // one's, even if it is of another class.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    /** Observes liveData with owner until the first delivered value, which goes to handler. */
    public static void observeOnce(final LiveData liveData, LifecycleOwner owner, final Function1 handler) {
        // LiveData.observe must be called on the main thread. If liveData already holds a value,
        // that value is delivered once the owner is at least started.
        liveData.observe(owner, new Observer() {
            @Override
            public void onChanged(Object value) {
                // The observer is removed before the handler runs, so a value the handler sets on
                // the same liveData is not delivered to it again. The observer is also gone even
                // if the handler throws.
                liveData.removeObserver(this);
                handler.invoke(value);
            }
        });
    }
}
