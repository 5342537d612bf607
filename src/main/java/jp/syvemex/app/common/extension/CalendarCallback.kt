package jp.syvemex.app.common.extension

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.fragment.app.Fragment
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * The card screens' Bluetooth gate (missing from the first commit; written from its callers,
 * PairingCardActivity and BLEUsageGuideFragment): what runs once Bluetooth and its permissions are
 * there, and the request of those permissions.
 */
object CalendarCallback {

    /** Runs [task] when Bluetooth is on; otherwise asks the user to turn it on and drops the task. */
    fun runWhenReady(activity: Activity, task: () -> Unit) {
        if (isBluetoothEnabled()) task() else activity.showBluetoothDisabledDialog {}
    }

    /** Bluetooth and its permissions are there: the card device's session is opened through the main screen. */
    fun onBluetoothReady(activity: Activity) {
        if (activity.isFinishing) return
        getMainActivity()?.ensureEslReady { }
    }

    /** Asks for the Bluetooth permissions with request code 1; the fragment's onRequestPermissionsResult gets the answer. */
    @Suppress("DEPRECATION")
    fun onPermissionsGranted(fragment: Fragment) {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        fragment.requestPermissions(permissions, 1)
    }
}

/**
 * Runs [task] when Bluetooth is on and its permissions are granted. With Bluetooth off the user is
 * asked to turn it on; with a permission missing the host's permission prompt opens, and the host's
 * onLocationPermissionGranted resumes the pending action.
 */
fun runWithPermission(activity: BaseActivity, task: () -> Unit) {
    when {
        !isBluetoothEnabled() -> activity.showBluetoothDisabledDialog {}
        !hasBluetoothPermissions(activity) -> activity.showPermissionDialog(BaseActivity.PERMISSION_BLUETOOTH)
        else -> task()
    }
}

/** Asks the card device for its state; changes reach the activity's onStateChanged. */
fun checkState(activity: Activity) = activity.checkAndRegister { }
