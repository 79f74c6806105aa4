/*
 * Toggles the soft keyboard when the runnable is run, looking up InputMethodManager from the
 * context of the binding's root view and calling toggleSoftInput with SHOW_FORCED. Because it
 * toggles, a keyboard that is already showing gets hidden. Mode 0 also requests focus on the root
 * view afterwards, and every other mode only toggles. Failures inside the try are printed and
 * ignored.
 */
package app.ads

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.binding.ListRowBinding as r1_2
import androidx.constraintlayout.widget.ConstraintLayout

/** Toggles the soft keyboard from the binding's root view; mode 0 also requests focus for the root. */
class SoftInputRunnable(
    val binding: r1_2,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // The root is cast as non-null outside the try, so a null root throws from run
                // instead of being caught.
                val view: View = binding.u as ConstraintLayout
                try {
                    val service = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    service as InputMethodManager
                    @Suppress("DEPRECATION")
                    service.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (binding.u as ConstraintLayout).requestFocus()
                return
            }

            else -> {
                val view: View = binding.u as ConstraintLayout
                try {
                    val service = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    service as InputMethodManager
                    @Suppress("DEPRECATION")
                    service.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
        }
    }
}
