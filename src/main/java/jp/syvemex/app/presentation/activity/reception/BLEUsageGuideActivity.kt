/*
 * Shows a Bluetooth usage guide screen and keeps the application-wide "guide showing" flag in step
 * with it: the flag is set on every resume and cleared just before the screen finishes itself. The
 * screen closes when location permission is granted, or on the first resume after
 * setReturnedFromSettings(true) if Bluetooth permissions are already held.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.util.AppEnvironment
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hasBluetoothPermissions
import jp.syvemex.app.presentation.activity.BaseActivity

class BLEUsageGuideActivity : BaseActivity() {

    /**
     * One-shot marker that callers set through setReturnedFromSettings; onResume reads it and
     * clears it.
     */
    private var returnedFromSettings = false

    companion object Launcher {
        /** The name its callers reach it by. */
        val launcher: Launcher get() = this

        fun createIntent(context: Context?): Intent =
            Intent(context, BLEUsageGuideActivity::class.java)
    }

    /* ------------------------------------------------------------------
     *  Lifecycle
     * ------------------------------------------------------------------ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ble_usage_guide)
    }

    override fun onResume() {
        super.onResume()
        val environment = AppEnvironment.instance
        environment.getApplication().setBleUsageGuideShowing(true)

        if (returnedFromSettings) {
            // Cleared before the permission check, so only the first resume after the settings
            // visit can close the screen.
            returnedFromSettings = false

            if (hasBluetoothPermissions(this)) {
                environment.getApplication().setBleUsageGuideShowing(false)
                finish()
            }
        }
    }

    override fun onLocationPermissionGranted() {
        super.onLocationPermissionGranted()
        AppEnvironment.instance.getApplication().setBleUsageGuideShowing(false)
        finish()
    }

    fun setReturnedFromSettings(value: Boolean) {
        returnedFromSettings = value
    }
}
