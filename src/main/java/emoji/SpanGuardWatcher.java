/*
 * Forwards every TextWatcher and SpanWatcher callback to a delegate, except that while guardCount
 * is above zero, span added, changed and removed events for BatchSaveAction spans are dropped.
 * Text change events always pass through.
 */
package emoji;

import android.os.Build;
import android.text.Editable;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.TextWatcher;

import java.util.concurrent.atomic.AtomicInteger;

public final class SpanGuardWatcher implements TextWatcher, SpanWatcher {
    /**
     * A count rather than a flag: suppression lasts while the value is above zero, so several
     * increments must all be undone before span events flow again.
     */
    public final AtomicInteger guardCount = new AtomicInteger(0);
    /**
     * Typed as Object and cast per call, so it must implement both TextWatcher and SpanWatcher or
     * a ClassCastException follows on the first event of the missing kind.
     */
    public final Object delegate;

    public SpanGuardWatcher(Object obj) {
        this.delegate = obj;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ((TextWatcher) this.delegate).afterTextChanged(editable);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        ((TextWatcher) this.delegate).beforeTextChanged(charSequence, start, count, after);
    }

    @Override
    public final void onSpanAdded(Spannable spannable, Object span, int start, int end) {
        if (this.guardCount.get() > 0 && (span instanceof BatchSaveAction)) {
            return;
        }
        ((SpanWatcher) this.delegate).onSpanAdded(spannable, span, start, end);
    }

    @Override
    public final void onSpanChanged(Spannable spannable, Object span, int oldStart, int oldEnd, int newStart, int newEnd) {
        if (this.guardCount.get() > 0 && (span instanceof BatchSaveAction)) {
            return;
        }
        // Below API 28, a start greater than its end is replaced by 0 before forwarding, e.g.
        // oldStart 5 with oldEnd 3 becomes 0 to 3, so the delegate does not receive that inverted
        // range.
        if (Build.VERSION.SDK_INT < 28) {
            if (oldStart > oldEnd) {
                oldStart = 0;
            }
            if (newStart > newEnd) {
                newStart = 0;
            }
        }
        ((SpanWatcher) this.delegate).onSpanChanged(spannable, span, oldStart, oldEnd, newStart, newEnd);
    }

    @Override
    public final void onSpanRemoved(Spannable spannable, Object span, int start, int end) {
        if (this.guardCount.get() > 0 && (span instanceof BatchSaveAction)) {
            return;
        }
        ((SpanWatcher) this.delegate).onSpanRemoved(spannable, span, start, end);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ((TextWatcher) this.delegate).onTextChanged(charSequence, start, before, count);
    }
}
