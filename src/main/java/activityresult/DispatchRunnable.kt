/*
 * Runs one of six jobs picked by kind, casting target and payload to whatever that job expects; a
 * wrong type fails with ClassCastException when run() executes. Kind 0 hands a Serializable to a
 * sink. Kind 1 runs a RequestTask on a new single-thread executor. Kind 2 routes a result through
 * HostResultRegistry's lookup maps to a registered callback, or stores it. Kind 3 reports an
 * IntentSender failure as an activity result. Kind 4 notifies listener holders. Any other kind
 * logs a stream message and passes it to the stream.
 */
package activityresult

import app.common.RequestCallback
import app.common.RequestTask

import android.content.Intent
import android.content.IntentSender

import com.google.android.play.core.appupdate.b_2
import com.google.protobuf.a_2

import host.HostResultRegistry
import listeners.ListenerEvent
import listeners.ListenerHolder
import registry.CallbackEntry
import registry.ResultCallback
import remote.RemoteStream
import results.ResultHolder
import streams.StreamHolder

import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors

/**
 * Runnable whose work is chosen by [kind]; [target], [code] and [payload] are its inputs.
 */
class DispatchRunnable(
    val target: Any?,
    val code: Int,
    val payload: Any?,
    val kind: Int
) : Runnable {

    /**
     * Reorders its arguments into the primary constructor: request becomes target, callback
     * becomes payload, and kind is fixed at 1. For example, (0, "r", cb) gives target "r", code 0,
     * payload cb.
     */
    constructor(code: Int, request: String?, callback: RequestCallback?) : this(request, code, callback, 1)

    override fun run() {
        when (kind) {
            0 -> ((target as ResultSource).sink as ResultSink).deliver(code, payload as Serializable?)
            1 -> {
                val callback = payload as RequestCallback?
                val request = target as String?
                // A code of 0 falls back to 60000
                if (code == 0) {
                    // Each run makes its own executor. shutdown() after submit still lets the
                    // queued task finish, then lets the thread end instead of keeping it idle.
                    val executor = Executors.newSingleThreadExecutor()
                    executor.submit(RequestTask(request, null, null, null, callback, 60000))
                    executor.shutdown()
                } else {
                    val executor = Executors.newSingleThreadExecutor()
                    executor.submit(RequestTask(request, null, null, null, callback, code))
                    executor.shutdown()
                }
            }
            2 -> {
                val result = (payload as ResultHolder).value
                val registry = target as HostResultRegistry
                // An unknown request code gives a null key, and the result is then dropped
                // silently.
                val key = registry.keysByRequestCode[code] as String?
                if (key != null) {
                    val entry = registry.callbacksByKey[key] as CallbackEntry?
                    if (entry?.callback == null) {
                        // No callback registered yet: keep the result until one is
                        registry.pendingResults.remove(key)
                        // The parsed result is kept under the key so it can be handed over once a
                        // callback is registered.
                        registry.parsedResults.put(key, result)
                    } else {
                        val callback = entry.callback as ResultCallback
                        // Delivers only if the key was still in launchedKeys. Removing it means a
                        // repeat dispatch for the same key is not delivered again.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(result)
                        }
                    }
                }
            }
            3 -> {
                // Result code 0 (RESULT_CANCELED) goes to dispatchResult, with the exception
                // carried as an extra on an intent whose action and extra name are the androidx
                // IntentSender contract strings.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException?
                    )
                (target as HostResultRegistry).dispatchResult(code, 0, intent)
            }
            4 -> {
                // A CopyOnWriteArraySet iterates over a snapshot, so holders added or removed
                // while listeners run do not disturb this loop.
                for (holder in target as CopyOnWriteArraySet<ListenerHolder>) {
                    if (!holder.released) {
                        // -1 means "no flag", so only other codes are recorded in the holder's
                        // flags.
                        if (code != -1) {
                            holder.flags.add(code)
                        }
                        // The pending mark is set before the listener runs, so the listener
                        // already sees it.
                        holder.eventPending = true
                        (payload as ListenerEvent).invoke(holder.listener)
                    }
                }
            }
            else -> {
                val stream = (target as StreamHolder).stream as RemoteStream
                val simpleName = stream.javaClass.simpleName
                val message = payload as a_2?
                b_2.m(
                    1, simpleName, "(%x) Stream received (%s): %s", *arrayOf<Any?>(
                        System.identityHashCode(stream),
                        code,
                        message
                    )
                )
                // Code 1 selects onFirstMessage and every other code selects onNextMessage. The
                // log line above prints the stream's identity hash in hex to tell stream instances
                // apart.
                if (code == 1) stream.onFirstMessage(message) else stream.onNextMessage(message)
            }
        }
    }
}
