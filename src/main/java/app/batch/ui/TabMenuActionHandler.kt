/*
 * Handles a tapped entry in a tab's bottom-sheet menu, choosing the action from the position
 * passed to invoke. Position 2 may load the tab's URL, queues a task with the tab's id, name and
 * URL, sets selection and closes the sheet. Position 3 sends a share intent, 4 copies the URL, and
 * any other position queues two repository tasks and starts a refresh coroutine. The sheet
 * supplies the view model, repository and lifecycle scope.
 */
package app.batch.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.dispatch2.CreateTabLambda
import status.HomeTabSetter
import status.MissingVideoPruner
import app.tasks.TaskExecutor
import free.video.downloader.statussaver.R
import free.video.downloader.statussaver.model.NewTabs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TabMenuActionHandler(
	val mode: Int,
	val tab: NewTabs,
	val sheet: TabsBottomSheet,
	val isTextOnly: Boolean,
	val activity: Activity
) : Function1<Int, Unit> {

	/**
	 * The position selects the action; this class does not check its range.
	 */
	override fun invoke(which: Int) {
		when (which) {
			2 -> {
				// With mode 0 nothing is loaded or queued, but selection is still set and the
				// sheet still closes.
				if (this.mode != 0) {
					// A tab named "Home" does not load its URL; after the task is queued, its
					// refresh indicator is turned off instead.
					if (tab.tabHostName != "Home") {
						sheet.loadUrl(tab.hostUrl)
						sheet.getViewModel().openUrl(tab.hostUrl)
					}

					val vm = sheet.getViewModel()
					val tabId = tab.tabId
					val name = tab.tabHostName
					val hostUrl = tab.hostUrl
					TaskExecutor.execute(
						vm,
						CreateTabLambda(vm, tabId, name, hostUrl)
					)

					if (tab.tabHostName == "Home") {
						sheet.setRefreshing(false)
					}
				}

				sheet.getViewModel().selectionLiveData.setValue(true)
				sheet.dismiss()
				return
			}

			3 -> { // Share
				// Text-only mode shares a fixed message instead of the tab's URL.
				if (isTextOnly) {
					val intent = Intent().apply {
						action = Intent.ACTION_SEND
						type = "text/plain"
						putExtra(
							Intent.EXTRA_SUBJECT,
							activity.getString(R.string.app_name)
						)
						flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
						putExtra(
							Intent.EXTRA_TEXT,
							"\nHey! I'm Using this app for Download videos from all the social apps https://play.google.com/store/apps/details?id=com.example.app\n"
						)
					}
					activity.startActivity(Intent.createChooser(intent, "Choose one"))
				} else {
					val hostUrl = tab.hostUrl
					val intent = Intent().apply {
						action = Intent.ACTION_SEND
						type = "text/plain"
						putExtra(
							Intent.EXTRA_SUBJECT,
							activity.getString(R.string.app_name)
						)
						flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
						putExtra(Intent.EXTRA_TEXT, hostUrl)
					}
					activity.startActivity(Intent.createChooser(intent, "Choose one"))
				}

				sheet.dismiss()
				return
			}

			4 -> { // Copy link
				// Unlike the other cases, copying does not dismiss the sheet.
				val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
				cm.setPrimaryClip(ClipData.newPlainText("label", tab.hostUrl))

				val message = sheet.getString(R.string.copied_to_clipboard)
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
			}

			else -> {
				// Every position other than 2, 3 or 4, including 0 and 1, lands here, and both
				// tasks go to the same repository in this order.
				val dao = sheet.getViewModel().repository

				TaskExecutor.execute(
					dao,
					MissingVideoPruner(dao, 2)
				)

				TaskExecutor.execute(
					dao,
					HomeTabSetter(dao, tab.tabId, 0)
				)

				sheet.setRefreshing(false)

				// The cast lets the refresh object serve as launch's suspend block.
				sheet.lifecycleScope.launch(
					Dispatchers.IO,
					block = TabsRefreshCoroutine(sheet, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
				)
				return
			}
		}
	}
}
