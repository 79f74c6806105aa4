/*
 * Runs one deferred UI step on a DownloadService, chosen by caseId. Case 0 forces the soft
 * keyboard up for the search view; any other value opens the options bottom sheet.
 */
package app.ui.actions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.batch.ui.OptionsSheetFragment

class DeferredUiAction(
    private val owner: DownloadService,
    private val caseId: Int
) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                // The !! throws if binding or searchView is null; only the keyboard call itself is
                // inside the try.
                val searchWidget = owner.binding?.searchView!!
                try {
                    val imm =
                        searchWidget.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    @Suppress("DEPRECATION")
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val act = owner.activity
                // Once the owner has no activity, no sheet is shown.
                if (act != null) {
                    OptionsSheetFragment().show(
                        act.supportFragmentManager,
                        "DialogBottomSheetMenu"
                    )
                }
            }
        }
    }
}
