package app.ui.actions

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import app.ads.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Permission listener whose granted action depends on [mode].
 *
 * Granted: mode 0 launches a continuation on the main dispatcher; any other
 * mode checks connectivity for the given activity.
 * Rationale: forward to the framework's continue-request flow.
 */
class PermissionActionListener(val target: Any, val mode: Int) : PermissionListener {

    override fun onPermissionRationaleShouldBeShown(
        permission: PermissionRequest?,
        token: PermissionToken?,
    ) {
        // Continuing lets the system dialog show with no custom rationale; a null token leaves the
        // request pending.
        token?.continuePermissionRequest()
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        when (mode) {
            0 -> {
                // target must be a FragmentHost in mode 0; the cast runs inside the launched
                // coroutine, so a mismatch fails there, not in this callback.
                CoroutineScope(Dispatchers.Main).launch {
                    (QrScannerConfigContinuation(target as HomeFragment, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }

            else -> {
                // Check connectivity once the permission is granted.
                val activity = target as Activity
                // Every mode other than 0 requires target to be an Activity.
                val connectivityManager =
                    activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
                val name = connectivityManager.activeNetwork
                // No active network, or no capabilities for it, counts as no internet.
                val hasInternet = name?.let {
                    connectivityManager.getNetworkCapabilities(it)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                } ?: false
                // Nothing happens when internet is available.
                if (!hasInternet) AppUtils.handleNoInternet(activity)
            }
        }
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        // Denial is not handled.
    }
}
