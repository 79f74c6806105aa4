/*
 * Wraps another TimeFormatter and shuts the thread pool executor down after forwarding either the
 * success or the failure call. The finally blocks make the shutdown happen even when the delegate
 * throws, and that exception still propagates to the caller.
 */
package emoji;

import loading.TimeFormatter;

import java.util.concurrent.ThreadPoolExecutor;

import app.binding.ItemLanguageBinding;

public final class ShutdownCallback extends TimeFormatter {
    public final TimeFormatter delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownCallback(TimeFormatter timeFormatter, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = timeFormatter;
        this.executor = threadPoolExecutor;
    }

    @Override // TimeFormatter
    public final void onLoadFailed(Throwable th) {
        try {
            this.delegate.onLoadFailed(th);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override // TimeFormatter
    public final void onMetadataLoaded(ItemLanguageBinding itemLanguageBinding) {
        try {
            this.delegate.onMetadataLoaded(itemLanguageBinding);
        } finally {
            this.executor.shutdown();
        }
    }
}
