/*
 * Packs many small deferred actions into one Runnable. The constructor's kind selects the branch
 * that run() executes, and that branch casts target and payload to the types it needs. The
 * branches cover several areas: applying player state updates, delivering player messages,
 * forwarding platform media metrics, dispatching listener events, loading preferences and a stored
 * token, and completing providers and futures. Others wrap tasks so that a permit or a completion
 * signal is always released, report notification dismissals, route deep links, and query the
 * advertising ID through a bound service. Each run call executes exactly one branch and keeps no
 * state of its own.
 */
package B0;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.media3.ui.PlayerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.izooto.NotificationDismissedReceiver;
import com.izooto.TargetActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class z_2 implements Runnable {
    // Selects which deferred action run() performs.
    public final int kind;
    /**
     * Object the selected branch acts on. It is cast without a check, so a type that does not
     * match kind throws ClassCastException.
     */
    public final Object target;
    /**
     * Second argument of the branch, cast the same way as target.
     */
    public final Object payload;

    public z_2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Reaches the player's C0.g_2 collector through the observer's wrapper. It builds an event
     * time for the collector's current w.y period id and reports event 1020 with the counters.
     */
    private void sendCountersEvent() {
        v2.l_2 observer = (v2.l_2) this.target;
        g_2 counters = (g_2) this.payload;
        observer.getClass();
        // Empty block only synchronizes on the counters.
        synchronized (counters) {
        }
        F_2 wrapper = (F_2) observer.v;
        int apiLevel = v0.w_2.a;
        C0.g_2 collector = wrapper.t.M;
        C0.a_2 eventTime = collector.I((M0.C_2) collector.w.y);
        collector.M(eventTime, 1020, new A9.K_2(eventTime, counters, 9));
    }

    @Override
    public final void run() {
        // Starts true. Case 0 clears it when the new state keeps the same period and position, or
        // when e0 is unset.
        boolean positionChanged = true;
        // Token type for case 13: the default name sets it to 1, and the unknown name leaves it at
        // 2.
        int tokenType = 2;

        switch (this.kind) {
            case 0:
                I_2 store = (I_2) this.target;
                M_2 update = (M_2) this.payload;
                // Takes update.b off the pending count c0, and the new state is applied only when
                // the count reaches zero. For example, c0 = 3 and b = 1 leaves 2 pending and
                // returns without applying anything.
                int pending = store.c0 - update.b;
                store.c0 = pending;
                // Keeps e in d0 and sets e0. The position logic below reads e0 and then clears it.
                if (update.d) {
                    store.d0 = update.e;
                    store.e0 = true;
                }
                if (pending == 0) {
                    s0.L timeline = ((j0_2) update.f).a;
                    // When p() is false for the current state's timeline and true for the new one,
                    // B0_3 is reset to -1 and C0 to 0.
                    if (!store.A0.a.p() && timeline.p()) {
                        store.B0_3 = -1;
                        store.C0 = 0L;
                    }
                    if (!timeline.p()) {
                        List asList = Arrays.asList(((p0_2) timeline).h);
                        // The new timeline's h array must match the J holders one for one, because
                        // each holder receives the child at its own index.
                        v0.b_2.j(asList.size() == store.J.size());
                        for (int i = 0; i < asList.size(); i++) {
                            H_2 holder = (H_2) store.J.get(i);
                            s0.L child = (s0.L) asList.get(i);
                            holder.b = child;
                        }
                    }
                    // Long.MIN_VALUE + 1 acts as the unset position and is passed unchanged unless
                    // e0 is set and the position changed.
                    long positionUs = -9223372036854775807L;
                    if (store.e0) {
                        // The position counts as unchanged only when both the period id and d
                        // equal the current state's b and s.
                        if (((j0_2) update.f).b.equals(store.A0.b) && ((j0_2) update.f).d == store.A0.s) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            // Resolves the new id's period and adds its e offset to d. For
                            // example, d = 5,000 and e = 2,000 give 7,000. An empty timeline or an
                            // id where b() holds uses d as is.
                            if (!timeline.p() && !((j0_2) update.f).b.b()) {
                                j0_2 info = (j0_2) update.f;
                                M0.C_2 periodId = info.b;
                                long position = info.d;
                                Object key = periodId.a;
                                s0.J_2 period = store.I;
                                timeline.g(key, period);
                                positionUs = position + period.e;
                            } else {
                                positionUs = ((j0_2) update.f).d;
                            }
                        }
                    } else {
                        positionChanged = false;
                    }
                    store.e0 = false;
                    store.f0((j0_2) update.f, 1, positionChanged, store.d0, positionUs, -1, false);
                    return;
                }
                return;
            case 1:
                n0_2 message = (n0_2) this.payload;
                ((P_2) this.target).getClass();
                // The target's d receives c and d, and message.a(true) runs in finally, so it is
                // called whether or not delivery throws. A p exception is logged and rethrown
                // unchecked.
                try {
                    synchronized (message) {
                    }
                    try {
                        message.a.d(message.c, message.d);
                    } finally {
                        message.a(true);
                    }
                    return;
                } catch (p e) {
                    v0.b_2.p("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            // Cases 2 to 6 each pass their payload to the matching platform report method on the
            // target's d field, so the payload type must match the case.
            case 2:
                ((C0.m_2) this.target).d.reportTrackChangeEvent((TrackChangeEvent) this.payload);
                return;
            case 3:
                ((C0.m_2) this.target).d.reportNetworkEvent((NetworkEvent) this.payload);
                return;
            case 4:
                ((C0.m_2) this.target).d.reportPlaybackErrorEvent((PlaybackErrorEvent) this.payload);
                return;
            case 5:
                ((C0.m_2) this.target).d.reportPlaybackMetrics((PlaybackMetrics) this.payload);
                return;
            case 6:
                ((C0.m_2) this.target).d.reportPlaybackStateEvent((PlaybackStateEvent) this.payload);
                return;
            case 7:
                v2.s_2 listenerRef = (v2.s_2) this.target;
                g_2 counters = (g_2) this.payload;
                listenerRef.getClass();
                // Empty block only synchronizes on the counters.
                synchronized (counters) {
                }
                // Follows the same path as sendCountersEvent, but reports event 1013 with a new
                // C0.d_2(9) in place of the counters.
                F_2 wrapper = (F_2) listenerRef.v;
                int sdkVersion = v0.w_2.a;
                C0.g_2 collector = wrapper.t.M;
                collector.M(collector.I((M0.C_2) collector.w.y), 1013, new C0.d_2(9));
                return;
            case 8:
                D0.m_2 report = (D0.m_2) this.payload;
                v2.s_2 dispatcher = ((D0.F_2) ((I2.c_2) this.target).u).W0;
                Handler handler = (Handler) dispatcher.u;
                // The report is posted to the dispatcher's handler only when that handler is set.
                // With no handler it is dropped.
                if (handler != null) {
                    handler.post(new D0.k_2(dispatcher, report, 9));
                }
                return;
            case 9:
                PlayerView.a((PlayerView) this.target, (Bitmap) this.payload);
                return;
            case 10:
                ((H.b_2) this.target).h((Typeface) this.payload);
                return;
            case 11:
                J5.w_2 prefsHolder = (J5.w_2) this.target;
                Context context = (Context) this.payload;
                // Loads the preferences once. It returns early if they are already loaded or if no
                // context was given, so a repeat run does not replace them.
                if (prefsHolder.a != null || context == null) {
                    return;
                }
                // Mode 0 is Context.MODE_PRIVATE.
                prefsHolder.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                return;
            case 12:
                int staticValue = JobInfoSchedulerService.t;
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                // Passing false tells the job scheduler that this job needs no reschedule.
                jobInfoSchedulerService.jobFinished((JobParameters) this.payload, false);
                return;
            case 13:
                K4.c_2 checker = (K4.c_2) this.target;
                checker.getClass();
                String tag = K4.e_2.b.a;
                O4.m_2 prefs = checker.c.a;
                D0.A_2 token = null;
                String string = ((SharedPreferences) prefs.get()).getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String string2 = ((SharedPreferences) prefs.get()).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                // A token is built only when both the stored type name and the token string exist.
                if (string != null && string2 != null) {
                    try {
                        if (string == null) {
                            throw new NullPointerException("Name is null");
                        }
                        // The default name maps to 1 and the unknown name keeps 2. Any other name
                        // throws IllegalArgumentException, and the catch below logs it and deletes
                        // both stored entries.
                        if (string.equals("DEFAULT_APP_CHECK_TOKEN")) {
                            tokenType = 1;
                        } else if (!string.equals("UNKNOWN_APP_CHECK_TOKEN")) {
                            throw new IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.".concat(string));
                        }
                        // The ordinal decides which D0.A_2 factory parses the stored string. Any
                        // other ordinal only logs.
                        int ordinal = w.e_2.d(tokenType);
                        if (ordinal == 0) {
                            token = D0.A_2.b(string2);
                        } else if (ordinal == 1) {
                            token = D0.A_2.a(string2);
                        } else {
                            Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                        }
                    } catch (IllegalArgumentException e) {
                        Log.e(tag, com.google.android.gms.internal.ads.a_2.m("Failed to parse TokenType of stored token  with type [", string, "] with exception: ").append(e.getMessage()).toString(), null);
                        ((SharedPreferences) prefs.get()).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                    }
                }
                // A missing or unparsable token leaves checker.j as it was.
                if (token != null) {
                    checker.j = token;
                }
                ((TaskCompletionSource) this.payload).setResult(null);
                return;
            case 14:
                ((v0.e_2) this.target).accept(this.payload);
                return;
            case 15:
                ((M0.S_2) this.target).D((U0.y_2) this.payload);
                return;
            case 16:
                O4.o_2 provider = (O4.o_2) this.target;
                z5.b_2 provided = (z5.b_2) this.payload;
                // While b still equals the shared O4.o_2.d value, no provider has been set. A
                // second call finds b changed and throws.
                if (provider.b != O4.o_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                z5.a_2 deferred;
                // Swaps out the pending a and stores the provider under the lock, then notifies
                // the old a outside the lock.
                synchronized (provider) {
                    deferred = provider.a;
                    provider.a = null;
                    provider.b = provided;
                }
                deferred.a(provided);
                return;
            case 17:
                O4.n_2 registry = (O4.n_2) this.target;
                z5.b_2 entry = (z5.b_2) this.payload;
                synchronized (registry) {
                    // Until b exists, entries are queued in a. After that, each entry's get()
                    // result is added to b directly.
                    if (registry.b == null) {
                        registry.a.add(entry);
                    } else {
                        registry.b.add(entry.get());
                    }
                }
                return;
            case 18:
                P4.a_2 factory = (P4.a_2) this.target;
                // Applies the factory's thread priority to the current thread, and its StrictMode
                // policy when one is set, before running the task.
                android.os.Process.setThreadPriority(factory.v);
                StrictMode.ThreadPolicy threadPolicy = factory.w;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.payload).run();
                return;
            case 19:
                Callable callable = (Callable) this.target;
                P4.h_2 future = (P4.h_2) ((m2.h_2) this.payload).u;
                try {
                    // The callable's result completes the future, and any Exception it throws
                    // completes the future through j instead.
                    future.i(callable.call());
                    return;
                } catch (Exception e) {
                    future.j(e);
                    return;
                }
            case 20:
                Runnable runnable = (Runnable) this.payload;
                C9.t0_2 gate = (C9.t0_2) this.target;
                Semaphore semaphore = (Semaphore) gate.v;
                // The finally block releases the permit and calls c() even when the task throws,
                // so a failing task does not hold its permit.
                try {
                    runnable.run();
                    return;
                } finally {
                    semaphore.release();
                    gate.c();
                }
            case 21:
                Runnable runnable2 = (Runnable) this.target;
                Q1.T_2 completion = (Q1.T_2) this.payload;
                // completion.a() runs after the task whether the task returns or throws.
                try {
                    runnable2.run();
                    return;
                } finally {
                    completion.a();
                }
            case 22:
                Q5.f_2 sink = (Q5.f_2) this.target;
                sink.getClass();
                Q5.b_2 item = (Q5.b_2) this.payload;
                sink.d(item.a, item.b);
                return;
            case 23:
                ((S0.c_2) ((v2.e_2) this.target).v).g.getClass();
                return;
            case 24:
                v2.l_2 observer = (v2.l_2) this.target;
                observer.getClass();
                int sdkLevel = v0.w_2.a;
                I_2 playerImpl = ((F_2) observer.v).t;
                s0.X_2 metadata = (s0.X_2) this.payload;
                // Stores the metadata on the player as y0 before sending it as event 25 through
                // the player's G.e.
                playerImpl.y0 = metadata;
                E_2 event = new E_2(metadata);
                playerImpl.G.e(25, event);
                return;
            case 25:
                sendCountersEvent();
                return;
            case 26:
                BaseBundle extras = (Bundle) this.payload;
                int receiverFlag = NotificationDismissedReceiver.a;
                Context context2 = (Context) this.target;
                m2.h_2 preferences = m2.h_2.H(context2);
                try {
                    // A dismissal report is sent only when N() is non-empty and either the
                    // deviceToken or the hms_token preference is non-empty. Otherwise the branch
                    // returns without sending anything.
                    if (!preferences.N().isEmpty() && (!preferences.M("deviceToken").isEmpty() || !preferences.M("hms_token").isEmpty())) {
                        // The request combines fields from the notification extras (cid, rid,
                        // push_type) with stored preference values, and op is always dismiss.
                        HashMap map = new HashMap();
                        map.put("pid", preferences.N());
                        map.put("ver", "3.1.2");
                        map.put("cid", extras.getString("cid"));
                        map.put("bKey", X4.u0_2.f(context2));
                        map.put("rid", extras.getString("rid"));
                        map.put("push_type", extras.getString("push_type"));
                        map.put("type", preferences.M("type"));
                        map.put("op", "dismiss");
                        Ia.l_2.c("https://dsp.izooto.com/dsp", map, null, new S6.d_2(0));
                        i6.u_2.a(context2, map.toString(), "Notification dismiss listener is not working");
                        return;
                    }
                    return;
                } catch (Exception e) {
                    X4.u0_2.o(context2, e.toString(), "NotificationDismissedReceiver", "Notification dismiss listener is not working");
                    return;
                }
            case 27:
                String activityKey = TargetActivity.K;
                TargetActivity targetActivity = (TargetActivity) this.target;
                targetActivity.getClass();
                m2.h_2 settings = (m2.h_2) this.payload;
                // A deep-link payload opens link t, sets the static M and finishes. Setting M
                // makes the hybrid branch below skip.
                if (settings.E("isDeepLink")) {
                    S6.y_2.p(targetActivity.J, targetActivity.t);
                    TargetActivity.M = true;
                    targetActivity.finish();
                }
                // In hybrid mode link t is always opened and the activity finished.
                // TargetActivity.a(J) runs first unless F(J) is true and c(J) is false.
                if (settings.E("hybrid") && !TargetActivity.M) {
                    if (TargetActivity.c(targetActivity.J) && X4.u0_2.F(targetActivity.J)) {
                        TargetActivity.a(targetActivity.J);
                        String link = targetActivity.t;
                        S6.y_2.p(targetActivity.J, link);
                        targetActivity.finish();
                        return;
                    }
                    if (X4.u0_2.F(targetActivity.J)) {
                        String link2 = targetActivity.t;
                        S6.y_2.p(targetActivity.J, link2);
                        targetActivity.finish();
                        return;
                    }
                    TargetActivity.a(targetActivity.J);
                    String link3 = targetActivity.t;
                    S6.y_2.p(targetActivity.J, link3);
                    targetActivity.finish();
                    return;
                }
                return;
            case 28:
                ExecutorService executorService = (ExecutorService) this.target;
                try {
                    // Long.MAX_VALUE nanoseconds lets this thread wait almost without limit.
                    // S6.p.d() runs only if the executor did terminate, and interruption or other
                    // errors are logged with the context.
                    if (executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS)) {
                        S6.p.d();
                    }
                    return;
                } catch (Exception e) {
                    X4.u0_2.o((Context) this.payload, e.toString(), "AdMediation", "getMediationData");
                    return;
                }
            default:
                Context context3 = (Context) this.payload;
                S6.u_2 adClient = (S6.u_2) this.target;
                adClient.getClass();
                try {
                    // getPackageInfo throws if that package is not installed. The outer catch then
                    // posts the error to the client's handler.
                    context3.getPackageManager().getPackageInfo("com.android.vending", 0);
                    Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
                    intent.setPackage("com.google.android.gms");
                    Q1.r_2 connection = new Q1.r_2();
                    try {
                        // Flag 1 is Context.BIND_AUTO_CREATE. connection.u is read straight after
                        // binding, and if it is still null the IllegalStateException is caught
                        // below and posted as an error.
                        if (context3.bindService(intent, connection, 1)) {
                            IBinder binder = (IBinder) connection.u;
                            if (binder == null) {
                                throw new IllegalStateException("Service is not connected");
                            }
                            // Parcels come from the pool and are recycled in finally, so they are
                            // returned even when transact or readException throws.
                            Parcel request = Parcel.obtain();
                            Parcel reply = Parcel.obtain();
                            String adId;
                            try {
                                // Transaction 1 on this interface returns a string that is used as
                                // the ID. readException rethrows an error reported by the service.
                                request.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                                binder.transact(1, request, reply, 0);
                                reply.readException();
                                adId = reply.readString();
                            } finally {
                                reply.recycle();
                                request.recycle();
                            }
                            // A null or empty ID is posted as an error instead of a result.
                            if (TextUtils.isEmpty(adId)) {
                                ((Handler) adClient.v).post(new A9.g_2(adClient, new Exception("Advertising ID extraction Error: ID Not available")));
                            } else {
                                Parcel request2 = Parcel.obtain();
                                Parcel reply2 = Parcel.obtain();
                                try {
                                    request2.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                                    // Transaction 2 sends the int 1 and reads one int back before
                                    // the result is built.
                                    request2.writeInt(1);
                                    binder.transact(2, request2, reply2, 0);
                                    reply2.readException();
                                    reply2.readInt();
                                } finally {
                                    reply2.recycle();
                                    request2.recycle();
                                }
                                // The result holds the ID together with 0 and false, and is posted
                                // on the client's handler as a success.
                                S6.t_2 result = new S6.t_2(adId, 0, false);
                                ((Handler) adClient.v).post(new S6.s_2(0, adClient, result));
                            }
                        }
                    } catch (Exception e) {
                        ((Handler) adClient.v).post(new A9.g_2(adClient, e));
                    } finally {
                        // The connection is unbound once the lookup block ends, whether it
                        // succeeded or failed.
                        context3.unbindService(connection);
                    }
                } catch (Exception e) {
                    ((Handler) adClient.v).post(new A9.g_2(adClient, e));
                }
        }
    }
}
