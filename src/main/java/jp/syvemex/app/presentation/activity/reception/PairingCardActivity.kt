/*
 * Hosts the card pairing fragment and runs its Bluetooth work only after permission checks. Every
 * resume calls checkPermissionAndProceed. For a paired fragment with no permission dialog open,
 * that method either shows the Bluetooth-disabled dialog, requests permission, or hands off to
 * CalendarCallback.onBluetoothReady. When location permission is granted, the dialog is dismissed,
 * and any pairing or unpairing the fragment reports as in progress is started again through
 * CalendarCallback.runWhenReady. Device state changes go straight to the fragment, and callers can
 * turn off the back button.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.network.DeviceModes
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.CalendarCallback
import jp.syvemex.app.common.extension.EslConnector
import jp.syvemex.app.common.extension.hasBluetoothPermissions
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.reception.PairingCardFragment

class PairingCardActivity : BaseActivity() {

    private var backPressEnabled = true

    companion object Launcher {
        fun createIntent(context: Context?): Intent =
            Intent(context, PairingCardActivity::class.java)
    }

    /* ------------------------------------------------------------------
     *  Lifecycle
     * ------------------------------------------------------------------ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pairing_card)
    }

    override fun onResume() {
        super.onResume()
        checkPermissionAndProceed()
    }

    /**
     * Returns null if the fragment is missing or has another type, and every caller then does
     * nothing.
     */
    private fun findFragment(): PairingCardFragment? =
        supportFragmentManager.findFragmentById(R.id.pairing_card_fragment)
            as? PairingCardFragment

    private fun dispatchFirstAction(fragment: PairingCardFragment) {
        fragment.startPairing()
    }

    private fun dispatchSecondAction(fragment: PairingCardFragment) {
        fragment.startSetEsl()
    }

    override fun onStoragePermissionGranted() {
        super.onStoragePermissionGranted()
        // If the fragment cannot be found, nothing happens here, and the permission dialog is not
        // dismissed either.
        findFragment()?.let {
            it.barcodeView.resume()
            dismissPermissionDialog()
        }
    }

    override fun onLocationPermissionGranted() {
        super.onLocationPermissionGranted()
        findFragment()?.let {
            dismissPermissionDialog()
            if (it.isPairInProgress()) {
                CalendarCallback.runWhenReady(this) {
                    dispatchFirstAction(it)
                }
            }
            // This is checked separately rather than with else-if. If the fragment reports both
            // states, both runWhenReady calls are made, the pairing one first.
            if (it.isUnPairInProgress()) {
                CalendarCallback.runWhenReady(this) {
                    dispatchSecondAction(it)
                }
            }
        }
    }

    fun checkPermissionAndProceed() {
        findFragment()?.let {
            // The dialog check stops a later resume from opening a second permission dialog while
            // one is already showing.
            if (it.isPaired() && !isPermissionDialogShown()) {
                if (EslConnector.isBluetoothEnabled()) {
                    if (!hasBluetoothPermissions(this)) {
                        showPermissionDialog(1)
                    } else {
                        CalendarCallback.onBluetoothReady(this)
                    }
                } else {
                    EslConnector.showBluetoothDisabledDialog(this) {}
                }
            }
        }
    }

    override fun onStateChanged(
        before: DeviceModes.DeviceState,
        after: DeviceModes.DeviceState,
        func: DeviceModes.DeviceFunction
    ) {
        findFragment()?.onStateChanged(before, after, func)
    }

    fun setBackPressEnabled(value: Boolean) {
        backPressEnabled = value
    }

    override fun onBackPressed() {
        if (backPressEnabled) super.onBackPressed()
    }
}
