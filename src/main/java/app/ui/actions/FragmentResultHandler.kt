/*
 * Applies results to a PinLockFragment as a one-argument callback whose meaning comes from the
 * action code fixed at construction. Code 0 installs a loaded list in the fragment and its
 * adapter. Code 1 handles a back press for the given activity. Code 2 shows a bottom sheet with
 * the stored PIN. Any other code launches one IO coroutine per batch entry. Each back press
 * unwinds only one UI state, in the order recovery, selection, input focus, and only then closes
 * the screen by posting FragmentActionRunnable2 with code 2.
 */
package app.ui.actions

import free.video.downloader.statussaver.R
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import free.video.downloader.statussaver.model.BatchDetailsBucket
import free.video.downloader.statussaver.model.VideoDetailsBucket
import app.ads.SharedState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentResultHandler(
    private val fragment: PinLockFragment,
    private val action: Int
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (action) {
            0 -> { // list loaded
                // Null is accepted, but a non-null value that is not an ArrayList throws
                // ClassCastException.
                val list = data as ArrayList<*>?

                if (list.isNullOrEmpty()) {
                    fragment.binding?.emptyText?.visibility = View.VISIBLE
                } else {
                    // Only a non-empty list replaces SharedState.historyList. An empty or null
                    // result leaves the previous shared list in place while the empty text is
                    // shown.
                    SharedState.historyList = list
                    fragment.binding?.emptyText?.visibility = View.GONE
                    fragment.binding?.pinIndicator?.visibility = View.GONE
                    fragment.binding?.helpIcon?.visibility = View.GONE
                }

                // The selection is cleared on every load, even an empty one. A null result is
                // stored as a fresh empty list, so the adapter never receives null.
                fragment.selectedItems.clear()
                // A null list is stored as a new empty list; an empty
                // list is stored and shown as it is.
                fragment.items = (list ?: ArrayList<Any>()) as ArrayList<Any>

                // The adapter leaves selection mode, receives the list and the fragment as its
                // listener, and is then fully redrawn.
                fragment.getAdapter().selectionMode = false
                fragment.getAdapter().items = fragment.items as ArrayList<VideoDetailsBucket>
                fragment.getAdapter().listener = fragment
                fragment.getAdapter().notifyDataSetChanged()
            }

            1 -> { // backPressCallback
                // data must be an Activity, or this cast throws ClassCastException.
                val activity = data as Activity

                // Only the first matching state is undone per press. For example, a press during
                // recovery with items selected only leaves recovery, and the next press clears the
                // selection.
                if (fragment.isRecovering) {
                    fragment.isRecovering = false
                    fragment.pinStep = 0

                    fragment.binding?.footerLayout?.visibility = View.GONE
                    fragment.binding?.itemList?.visibility = View.VISIBLE

                    if (fragment.hasSelection) {
                        fragment.showActionButtons()
                    } else {
                        fragment.binding?.infoCard?.visibility = View.VISIBLE
                    }

                    fragment.binding?.toolbar?.title = activity.getString(R.string.settings)
                    fragment.binding?.infoCard?.visibility = View.VISIBLE
                    fragment.binding?.backIcon?.visibility = View.VISIBLE

                } else if (fragment.hasSelection) {
                    fragment.selectedItems.clear()
                    fragment.hasSelection = false

                    fragment.binding?.toolbar?.title = activity.getString(R.string.settings)
                    fragment.getAdapter().selectionMode = false
                    fragment.getAdapter().notifyDataSetChanged()
                    fragment.getAdapter().selectAll(false)

                    fragment.binding?.pinIndicator?.visibility = View.GONE
                    fragment.binding?.helpIcon?.visibility = View.GONE
                    fragment.binding?.infoCard?.visibility = View.VISIBLE

                } else if (fragment.hasInputFocus) {
                    fragment.binding?.nameInput?.clearFocus()
                    fragment.binding?.emailInput?.clearFocus()
                    fragment.binding?.phoneInput?.clearFocus()
                    fragment.binding?.confirmInput?.clearFocus()
                    fragment.binding?.codeInput?.clearFocus()

                    // Hiding the keyboard is best effort: without a view it is skipped, and any
                    // exception is printed and ignored.
                    fragment.view?.let { v ->
                        try {
                            val context = v.context
                            val imm = context?.getSystemService(
                                Context.INPUT_METHOD_SERVICE
                            ) as InputMethodManager
                            imm.hideSoftInputFromWindow(v.windowToken, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                } else {
                    // When no PIN is stored, the preference read returns the default and
                    // pinEnabled is turned off before the screen closes.
                    val pinEmpty = fragment.getPrefs().prefs.getString("dbPin", "")
                    if (pinEmpty == "") {
                        fragment.getViewModel().pinEnabled.value = false
                    }

                    // The close is posted to the view's queue rather than run inline. Without a
                    // view, nothing closes.
                    fragment.view?.post(
                        FragmentActionRunnable2(
                            fragment,
                            action = 2
                        )
                    )
                }
            }

            2 -> { // show PIN dialog
                val activity = data as Activity

                val dialog = BottomSheetDialog(activity)
                val sheetView = fragment.layoutInflater
                    .inflate(R.layout.bottom_sheet_pin_used, null, false)

                // every view of the layout must be present
                var missingId = R.id.dismissButton
                val dismissButton = sheetView.findViewById<MaterialButton>(R.id.dismissButton)
                if (dismissButton != null) {
                    missingId = R.id.iconPin
                    if (sheetView.findViewById<View>(R.id.iconPin) != null) {
                        missingId = R.id.statusText
                        val statusText = sheetView.findViewById<AppCompatTextView>(R.id.statusText)
                        if (statusText != null) {
                            missingId = R.id.statusText2
                            if (sheetView.findViewById<AppCompatTextView>(R.id.statusText2) != null) {
                                missingId = R.id.tipsIcon2
                                if (sheetView.findViewById<View>(R.id.tipsIcon2) != null) {
                                    // The inflated root is cast to ConstraintLayout; any other
                                    // root type throws here.
                                    dialog.setContentView(sheetView as ConstraintLayout)
                                    dialog.show()

                                    // The PIN is read from preferences each time the sheet opens,
                                    // after show() has been called.
                                    statusText.text = "Your PIN is " +
                                            fragment.getPrefs().prefs.getString("dbPin", "")

                                    dismissButton.setOnClickListener {
                                        dialog.dismiss()
                                    }

                                    // hide keyboard
                                    fragment.view?.let { v ->
                                        try {
                                            val context = v.context
                                            val imm = context?.getSystemService(
                                                Context.INPUT_METHOD_SERVICE
                                            ) as InputMethodManager
                                            imm.hideSoftInputFromWindow(v.windowToken, 0)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                    // Returning here skips the throw below, which runs only when a
                                    // lookup failed.
                                    return
                                }
                            }
                        }
                    }
                }
                val resourceName = sheetView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            else -> { // batch details
                // Each entry gets its own IO coroutine in the fragment's lifecycleScope, so
                // unfinished work is cancelled when that lifecycle is destroyed. A null list
                // launches nothing.
                val list = data as List<BatchDetailsBucket>?
                list?.forEach { info ->
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        runBatchDetailsTask(
                            info,
                            fragment
                        )
                    }
                }
            }
        }
    }
}
