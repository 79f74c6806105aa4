/*
 * When the dialog is dismissed, clears everything queued on the handler and hides the soft
 * keyboard using the window token of the binding's root view. Keyboard errors are printed and
 * ignored, so the dismissal never fails because of them.
 */
package app.ads

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.binding.ListRowBinding as r1_2
import androidx.constraintlayout.widget.ConstraintLayout

/** Cleans up the handler and hides the soft keyboard when the dialog is dismissed. */
class KeyboardHideOnDismissListener(
    val handler: Handler,
    val binding: r1_2
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Passing null removes every pending callback and message, so nothing posted earlier runs
        // after the dialog is gone.
        handler.removeCallbacksAndMessages(null)
        val rootView: View? = binding.u as ConstraintLayout?
        try {
            val imm = rootView?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
            imm as InputMethodManager
            // A null root view makes the cast above fail, and the catch swallows it.
            imm.hideSoftInputFromWindow(rootView!!.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
