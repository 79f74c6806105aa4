/*
 * Runs one of two startup jobs for MainFragment, chosen by taskId. Job 0 asks once for the
 * notification permission on newer Android. When the active network reports the checked
 * capability, it also reads the clipboard for a link to hand to the fragment, and clears
 * notifications when no foreground process belongs to this package. It then resets two
 * preferences. Any other taskId only resizes the bottom bar's indicator.
 */
package app.ui.actions

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.TypedValue
import com.karumi.dexter.Dexter
import free.video.downloader.statussaver.fragment.MainFragment
import nl.joery.animatedbottombar.AnimatedBottomBar

/**
 * Only taskId 0 selects the startup checks; every other value runs the bottom-bar branch.
 */
class StartupTask(val fragment: MainFragment, val activity: Activity, val taskId: Int) :
    Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                // The prompt appears only on API 33 and above, only while the "notificationAsked"
                // flag is unset, and only when the permission check returns nonzero.
                if (Build.VERSION.SDK_INT >= 33 && !fragment.preferences.prefs.getBoolean(
                        "notificationAsked",
                        false
                    ) && activity.checkSelfPermission(
                        "android.permission.POST_NOTIFICATIONS"
                    ) != 0
                ) {
                    // The flag is stored before the request, so the prompt is never repeated,
                    // whatever the user answers.
                    fragment.preferences.setBoolean("notificationAsked", true)
                    Dexter.withContext(activity)
                        .withPermission("android.permission.POST_NOTIFICATIONS")
                        .withListener(PermissionActionListener(activity, 1)).check()
                }
                // With no active network, the capabilities are null and the whole clipboard and
                // notification block is skipped.
                val connectivityManager = activity.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                var hasCapability = false
                val networkCapabilities: NetworkCapabilities? =
                    connectivityManager.activeNetwork?.let {
                        connectivityManager.getNetworkCapabilities(it)
                    }
                if (networkCapabilities?.hasCapability(12) == true) {
                    val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE).let {
                        it as? ClipboardManager
                    }
                    // Only the first clip item is read; an empty or absent clip yields null text.
                    val clipData: ClipData? = clipboardManager?.primaryClip
                    val text: CharSequence? =
                        if (clipData != null && clipData.itemCount > 0) clipData.getItemAt(0).text else null
                    val savedString = fragment.preferences.prefs.getString("copiedTextSaved", "")
                    hasCapability = text?.let {
                        it.toString().contains("https://", false)
                    } ?: false
                    val firstLink =
                        if (hasCapability) "https://" + ma.e_2.y0(
                            text.toString(),
                            "https://",
                            text.toString()
                        ) else text?.toString()
                    // A link accepted by isNewLinkValid, compared against the saved
                    // copiedTextSaved value, clears pageHandled and is passed to
                    // onExtractionFailed; otherwise pageHandled is set.
                    if (MainFragment.isNewLinkValid(firstLink, savedString, fragment.activity)) {
                        fragment.pageHandled = false
                        fragment.onExtractionFailed(firstLink)
                    } else {
                        fragment.pageHandled = true
                    }
                    val activityManager =
                        activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // A null or empty process list counts as no foreground process, so
                    // notifications are cleared in that case too.
                    val runningAppProcesses = activityManager.runningAppProcesses
                    // Notifications are cleared only when no foreground process belongs to this app
                    val secondaryServiceLaunch = runningAppProcesses.isNullOrEmpty() || runningAppProcesses.none { runningAppProcessInfo ->
                        runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                                && runningAppProcessInfo.pkgList.any {
                            it == activity.packageName
                        }
                    }
                    if (secondaryServiceLaunch) {
                        try {
                            // API 26 and above use the class-based service lookup; older versions
                            // use the string name with a safe cast. Failures are only printed.
                            val notificationManager =
                                if (Build.VERSION.SDK_INT >= 26) activity.getSystemService(
                                    NotificationManager::class.java
                                ) else activity.getSystemService(
                                    Context.NOTIFICATION_SERVICE
                                ) as? NotificationManager
                            notificationManager?.cancelAll()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // These two resets run on every taskId 0 pass, whether or not the network block
                // ran.
                fragment.preferences.setBoolean("appRestart", false)
                fragment.preferences.setString("percentage", "0")
            }

            else -> {
                val materialToolbar = fragment.binding
                if (materialToolbar != null) {
                    val bottomNav: AnimatedBottomBar? = materialToolbar.bottomBar as AnimatedBottomBar?
                    if (bottomNav != null) {
                        // Converts 3 in the unit given by the constant 1 to pixels using the
                        // display metrics, then truncates to Int. A null binding or bottom bar
                        // leaves the height unchanged.
                        bottomNav.indicatorHeight = (
                            TypedValue.applyDimension(
                                1,
                                3f,
                                activity.resources.displayMetrics
                            ).toInt()
                        )
                        return
                    }
                    return
                }
                return
            }
        }
    }

}
