/*
 * Hosts the electronic card fragment and relays device events to it. On each resume, and after
 * location permission is granted, refreshCardState asks the fragment to retry its pending
 * contract, but only while Bluetooth is on and the network is available. Device state changes go
 * to the fragment unchanged. Callers can turn off the back button with setBackPressEnabled.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import app.network.DeviceModes
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.EslConnector
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.reception.ElectronicCardFragment

class ElectronicCardActivity : BaseActivity() {

    /**
     * While false, back presses are ignored entirely. It starts as true in every new instance, and
     * nothing here saves it when the activity is recreated.
     */
    private var backPressEnabled = true

    companion object Launcher {
        fun createIntent(context: Context?): Intent =
            Intent(context, ElectronicCardActivity::class.java)
    }

    /* ------------------------------------------------------------------
     *  Lifecycle
     * ------------------------------------------------------------------ */

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_electronic_card)
    }

    override fun onResume() {
        super.onResume()
        refreshCardState()
    }

    override fun onLocationPermissionGranted() {
        checkBluetoothState()
        refreshCardState()
    }

    /**
     * Returns null if the fragment is not attached or has another type, and every caller then does
     * nothing.
     */
    private fun findFragment(): ElectronicCardFragment? =
        supportFragmentManager.findFragmentById(R.id.electronic_card_fragment)
            as? ElectronicCardFragment

    fun refreshCardState() {
        if (EslConnector.isBluetoothEnabled() && EslConnector.isNetworkAvailable(this)) {
            findFragment()?.retryPendingContract()
        }
    }

    fun setBackPressEnabled(value: Boolean) {
        backPressEnabled = value
    }

    override fun onStateChanged(
        before: DeviceModes.DeviceState,
        after: DeviceModes.DeviceState,
        func: DeviceModes.DeviceFunction
    ) {
        findFragment()?.onStateChanged(before, after, func)
    }

    override fun onBackPressed() {
        if (backPressEnabled) super.onBackPressed()
    }
}
