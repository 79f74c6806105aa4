/*
 * Runs one of three UI actions on a PinLockFragment, chosen by the action code. Code 0 takes the
 * screen from the PIN flow back to the item list. Code 1 passes the live activity to
 * FragmentResultHandler's back-press branch. Any other code removes the fragment and pops the back
 * stack. FragmentResultHandler posts this runnable with code 2 to close the screen.
 */
package app.ui.actions

import free.video.downloader.statussaver.R
import android.view.View
import free.video.downloader.statussaver.activity.MainActivity

class FragmentActionRunnable2(
    private val fragment: PinLockFragment,
    private val action: Int                   // 0=showList, 1=back nav, else=close this fragment
) : Runnable {

    override fun run() {
        when (action) {
            0 -> { // showList
                fragment.pinStep = 0

                fragment.binding?.subtitleText?.visibility = View.GONE
                fragment.isRecovering = false
                fragment.binding?.footerLayout?.visibility = View.GONE
                fragment.binding?.itemList?.visibility = View.VISIBLE

                // With items selected, the action buttons are shown instead of the info card.
                if (fragment.hasSelection) {
                    fragment.showActionButtons()
                } else {
                    fragment.binding?.infoCard?.visibility = View.VISIBLE
                }

                fragment.binding?.backIcon?.visibility = View.VISIBLE
                fragment.binding?.toolbar?.title = fragment.getString(R.string.settings)
            }

            1 -> { // back navigation, only while the activity is alive
                val safeBlock = FragmentResultHandler(fragment, 1)
                val act = fragment.activity
                // The handler runs only while the fragment is attached and the activity is neither
                // finishing nor destroyed. Any exception it throws is printed and swallowed.
                if (act != null && fragment.isAdded && !fragment.isDetached) {
                    try {
                        if (!act.isFinishing && !act.isDestroyed) {
                            safeBlock.invoke(act)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> { // close this fragment
                val act = fragment.activity ?: return
                // popBackStack throws once state is saved, so the whole close is skipped in that
                // case.
                if (act.supportFragmentManager.isStateSaved) return

                val mainAct = if (fragment.activity is MainActivity) fragment.activity as MainActivity else null
                val dunkins = mainAct?.supportFragmentManager
                val trans = dunkins?.beginTransaction()

                // If the host is not a MainActivity, the manager is null and the count falls back
                // to 0. With no back-stack entry, nothing is removed and the fragment stays.
                val backStackCount = dunkins?.backStackEntryCount ?: 0
                if (backStackCount > 0) {
                    trans?.setCustomAnimations(R.anim.rotate, R.anim.rotate1, 0, 0)
                    trans?.remove(fragment)
                    trans?.commitAllowingStateLoss()
                    dunkins?.popBackStack()
                }
            }
        }
    }
}
