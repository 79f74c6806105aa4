/*
 * Suspends for 300 ms, then posts a BackgroundTask carrying the tag, fragment and callback to the
 * fragment's view. Nothing is posted if the view is null by then.
 */
package app.ui.actions

import app.ui.actions.HomeFragment as FragmentHost
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.delay

class DelayedViewPostTask(
    private val fragment: FragmentHost,
    private val tag: String,
    private val callback: ObjectRef<*>
) {

    suspend fun run() {
        delay(300L)

        fragment.view?.post(
            BackgroundTask(
                tag,
                fragment,
                callback,
                19
            )
        )
    }
}
