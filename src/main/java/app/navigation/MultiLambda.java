/*
 * Bundles four unrelated one-argument callbacks into one lambda class; kind picks the callback and
 * decides how target and context are cast. Kind 0 edits navigation options for a graph
 * destination, and kind 1 maps a back stack entry through a navigator. Kind 2 completes a future
 * registration, either from a finished deferred or from a failure. Every other kind reports a
 * failure to a callback, passes it to a buffered channel, and fails each data store update it can
 * still take from that channel. An argument of the wrong type for a kind throws
 * ClassCastException.
 */
package app.navigation;

import android.os.Bundle;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import coroutines.HandlerRunnable;
import coroutines.SegmentWaiter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MultiLambda extends Lambda implements Function1 {
    public final int kind;
    /**
     * target and context are cast per kind: destination and controller for 0, navigator and
     * options for 1, registration and deferred for 2, and callback and holder otherwise.
     */
    public final Object target;
    public final Object context;

    public MultiLambda(int type, Object target, Object context) {
        super(1);
        this.kind = type;
        this.target = target;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit res = Unit.INSTANCE;
        Object state = this.context;
        Object arg0 = this.target;

        switch (kind) {
            case 0:
                NavOptionsBuilder options = (NavOptionsBuilder) arg;
                Intrinsics.checkNotNullParameter(options, "$this$navOptions");
                anim.AnimBuilder builder = options.a;
                // Both AnimBuilder fields are zeroed first, for every destination type; non-graph
                // destinations get nothing else.
                builder.b = 0;
                builder.c = 0;
                NavDestination current = (NavDestination) arg0;
                if (current instanceof NavGraph) {
                    // Walks current and its ancestors in the order given by PARENT_STEP. The walk
                    // stops as soon as one of them equals the parent of the destination of the
                    // entry from navController.g.g(); on a match, d and e keep their values.
                    Iterator iterator = sequences.Sequences.O(current, NavHierarchy.PARENT_STEP).iterator();
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        NavController navController = (NavController) state;
                        if (!hasNext) {
                            // Reached only when the walk ends without a match. Takes the last
                            // element of the CHILD_STEP sequence starting at navController.f(),
                            // copies its A into options.d, and sets options.e. An empty sequence
                            // throws NoSuchElementException.
                            Iterator iterator1 = sequences.Sequences.O(navController.f(), NavHierarchy.CHILD_STEP).iterator();
                            if (!iterator1.hasNext()) {
                                throw new NoSuchElementException("Sequence is empty.");
                            }
                            // Iterates to the end of the sequence, keeping only the final element.
                            Object last = iterator1.next();
                            while (iterator1.hasNext()) {
                                Object next = iterator1.next();
                                last = next;
                            }
                            NavDestination navDestination = (NavDestination) last;
                            options.d = navDestination.A;
                            options.e = true;
                            break;
                        } else {
                            NavDestination navDestination1 = (NavDestination) iterator.next();
                            NavBackStackEntry navBackStackEntry = (NavBackStackEntry) navController.g.g();
                            NavDestination navDestination2 = null;
                            // A missing entry or a missing destination makes the comparison value
                            // null.
                            if (navBackStackEntry != null) {
                                navDestination2 = navBackStackEntry.u;
                            }
                            // Stop once the walked destination is the parent of the current entry's destination
                            if (Intrinsics.areEqual(navDestination1, navDestination2 != null ? navDestination2.u : null)) {
                                break;
                            }
                        }
                    }
                }
                return res;

            case 1:
                NavBackStackEntry entry = (NavBackStackEntry) arg;
                Intrinsics.checkNotNullParameter(entry, "backStackEntry");
                NavDestination destination = entry.u;
                if (destination == null) {
                    destination = null;
                }
                // An entry without a destination maps to null.
                if (destination == null) {
                    return null;
                }
                Bundle bundle = entry.a();
                NavOptions options1 = (NavOptions) state;
                Navigator navigator = (Navigator) arg0;
                // navigator.c resolves the destination for this entry, using the entry's arguments
                // and the options held in context. A null result drops the entry by returning
                // null.
                NavDestination resolvedDirection = navigator.c(destination, bundle, options1);
                if (resolvedDirection == null) {
                    return null;
                }
                // An unchanged destination reuses the entry as is, so no new entry is created.
                if (resolvedDirection.equals(destination)) {
                    return entry;
                }
                NavigatorState navigatorState = navigator.b();
                // Otherwise a new entry is built for the resolved destination. Its arguments come
                // from resolvedDirection.a applied to the old entry's bundle, and its other values
                // come from the controller of the navigator's state.
                Bundle defaultValue = resolvedDirection.a(entry.a());
                NavController hostController = navigatorState.h;
                return entries.BackStackEntryFactory.create(hostController.a, resolvedDirection, defaultValue, hostController.g(), hostController.o);

            case 2:
                Throwable cause = (Throwable) arg;
                futures.Registration continuation = (futures.Registration) arg0;

                // A CancellationException cancels the future, any other cause is set as its
                // exception, and a null cause means success.
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        // attempted is set before the delegate call, so it is true even when there
                        // is no future or the delegate returns false.
                        continuation.attempted = true;
                        futures.Subscription registration = continuation.future;
                        if (registration != null) {
                            // tag, future and cancellation are cleared only when the delegate
                            // returns true; on false they keep their values. The other two paths
                            // follow the same rule.
                            boolean receiver$iv = registration.delegate.cancel(true);
                            if (receiver$iv) {
                                continuation.tag = null;
                                continuation.future = null;
                                continuation.cancellation = null;
                            }
                        }
                    } else {
                        continuation.attempted = true;
                        futures.Subscription registration = continuation.future;
                        if (registration != null) {
                            boolean receiver$iv = registration.delegate.setException(cause);
                            if (receiver$iv) {
                                continuation.tag = null;
                                continuation.future = null;
                                continuation.cancellation = null;
                            }
                        }
                    }
                } else {
                    coroutines.Deferred deferred1 = (coroutines.Deferred) state;

                    // The deferred's value is read through y() only on success; after a failure,
                    // the deferred is never touched.
                    Object value = deferred1.y();

                    continuation.attempted = true;
                    futures.Subscription registration = continuation.future;
                    if (registration != null) {
                        boolean receiver$iv = registration.delegate.set(value);
                        if (receiver$iv) {
                            continuation.tag = null;
                            continuation.future = null;
                            continuation.cancellation = null;
                        }
                    }
                }
                return res;

            default:
                Throwable cause1 = (Throwable) arg;
                callbacks.Callback callback = (callbacks.Callback) arg0;

                // The callback sees the cause first. Then the channel in holder.x is passed to
                // h(false, cause1), before the loop drains what remains.
                callback.invoke(cause1);
                com.google.firebase.messaging.q_2 holder = (com.google.firebase.messaging.q_2) state;
                channels.BufferedChannel invoke = (channels.BufferedChannel) holder.x;

                invoke.h(false, cause1);
                // Drain pending updates and fail each of them
                do {
                    channels.BufferedChannel channel = (channels.BufferedChannel) holder.x;
                    AtomicLongFieldUpdater receiveCounter = channels.BufferedChannel.v;
                    // Both counters are read once per pass. If the receive counter is not behind
                    // the masked send counter, the pass yields FAILED without touching any
                    // segment.
                    long received = receiveCounter.get(channel);
                    AtomicLongFieldUpdater sendCounter = channels.BufferedChannel.u;
                    long sent = sendCounter.get(channel);
                    Object o;
                    receive:
                    {
                        // When t(sent, true) reports true, the pass yields a Closed value built
                        // from channel.o() instead of an element.
                        if (channel.t(sent, true)) {
                            o = new channels.Closed(channel.o());
                        } else {
                            channels.Symbol failed = channels.Symbols.FAILED;
                            if (received < (sent & 0xfffffffffffffffL)) {
                                util.Token token = channels.ChannelConstants.RECEIVE_TOKEN;
                                channels.Segment segment = (channels.Segment) channels.BufferedChannel.z.get(channel);
                                while (true) {
                                    boolean closed = channel.t(sendCounter.get(channel), true);
                                    if (closed) {
                                        o = new channels.Closed(channel.o());
                                        break receive;
                                    }
                                    // Claims the next receive index and splits it into a segment
                                    // id and a slot; if SEGMENT_SIZE were 32, index 70 would be
                                    // slot 6 of segment 2.
                                    long index = receiveCounter.getAndIncrement(channel);
                                    long segmentSize = channels.ChannelConstants.SEGMENT_SIZE;
                                    long id = index / segmentSize;
                                    int slot = (int) (index % segmentSize);
                                    if (segment.c != id) {
                                        // n finds the segment with that id, starting from the
                                        // cached one; a null result retries with a fresh index.
                                        channels.Segment found = channel.n(id, segment);
                                        if (found == null) {
                                            continue;
                                        }
                                        segment = found;
                                    }
                                    o = channel.B(segment, slot, index, token);
                                    // SUSPEND means the slot holds no element yet. The token is
                                    // attached as a waiter when it is a SegmentWaiter, D(index)
                                    // and segment.i() run, and the pass yields FAILED.
                                    if (o == channels.ChannelConstants.SUSPEND) {
                                        SegmentWaiter waiter = ((Object) token) instanceof SegmentWaiter
                                                ? (SegmentWaiter) (Object) token
                                                : null;
                                        if (waiter != null) {
                                            waiter.attach(segment, slot);
                                        }
                                        channel.D(index);
                                        segment.i();
                                        break;
                                    }
                                    // Any value other than SKIP or UNEXPECTED is the element;
                                    // segment.b() is called and the labelled block is left with
                                    // it.
                                    if (o != channels.ChannelConstants.SKIP) {
                                        if (o == channels.ChannelConstants.UNEXPECTED) {
                                            throw new IllegalStateException("unexpected");
                                        }
                                        segment.b();
                                        break receive;
                                    }
                                    // SKIP moves on to the next index, calling segment.b() first
                                    // when index is below channel.r().
                                    if (index < channel.r()) {
                                        segment.b();
                                    }
                                }
                            }
                            o = failed;
                        }
                    }
                    // Symbol results such as FAILED become null, so the update is null and the
                    // do-while loop ends.
                    if (o instanceof channels.Symbol) {
                        o = null;
                    }
                    datastore.DataStoreUpdate update = (datastore.DataStoreUpdate) o;

                    if (update != null) {
                        // Each drained update is failed with the cause, or with a
                        // CancellationException when there is none, by completing its ack with a
                        // CompletionState carrying that failure.
                        Throwable failure = cause1 == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : cause1;
                        HandlerRunnable handlerRunnable = update.ack;

                        handlerRunnable.tryComplete(new coroutines.CompletionState(false, failure));
                        res = Unit.INSTANCE;
                    } else {
                        res = null;
                    }
                } while (res != null);
                // Returns Unit whatever was drained; res only controls the loop.
                return Unit.INSTANCE;
        }
    }
}
