// Stand-in: the beacon SDK's scanner (the made-up name com.melrelix.beaconplus.sdk.a_2 of the vendor's beacon
// manager; the SDK is not served and a Bluetooth device is not rebuilt). It tells its listener the adapter's
// Bluetooth state, and a scan finds the iBeacons that the system property syvemex.beacons names (none by default):
// entries "MAC,UUID,MAJOR,MINOR" separated by ';', each seen at -60 dBm with a measured power of -59 dBm.
// BeaconService runs on it.
package com.melrelix.beaconplus.sdk

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import u5.a_2 as BluetoothState

class a_2 private constructor(private val context: Context) {
    private var scanListener: ((List<p5.a_2>) -> Unit)? = null
    private var scanning = false

    /** Tells [listener] the Bluetooth state now. */
    fun j(listener: (BluetoothState) -> Unit) {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        listener(when {
            !context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) || manager?.adapter == null ->
                BluetoothState.BluetoothStateNotSupported
            manager.adapter.isEnabled -> BluetoothState.BluetoothStatePowerOn
            else -> BluetoothState.BluetoothStatePowerOff
        })
    }

    /** Where the results of a scan go. */
    fun k(listener: (List<p5.a_2>) -> Unit) {
        scanListener = listener
        if (scanning) report()
    }

    /** Starts a scan. */
    fun l() {
        scanning = true
        report()
    }

    /** Stops the scan. */
    fun m() {
        scanning = false
    }

    private fun report() {
        Handler(Looper.getMainLooper()).post { if (scanning) scanListener?.invoke(inReach()) }
    }

    private fun inReach(): List<p5.a_2> = System.getProperty("syvemex.beacons").orEmpty().split(';').filter { it.isNotBlank() }.map {
        val (mac, uuid, major, minor) = it.split(',').map(String::trim)
        val frame = ble.frame.iBeaconFrame()
        frame.parseString(uuid.replace("-", "") + "%04x%04x".format(major.toInt(), minor.toInt()) + "c500")
        p5.a_2(p5.a_2.FrameHandler(mac, -60.0, listOf(frame)))
    }

    companion object {
        private var instance: a_2? = null

        @JvmStatic
        fun h(context: Context): a_2 = instance ?: a_2(context.applicationContext).also { instance = it }
    }
}
