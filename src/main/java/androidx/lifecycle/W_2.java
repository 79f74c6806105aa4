package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/**
 * A small hand-on class under the name the compiled code calls: e(owner) is the owner's
 * lifecycleScope (LifecycleOwnerKt.getLifecycleScope).
 */
public final class W_2 {
    private W_2() {
    }

    public static CoroutineScope e(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
