package jp.syvemex.app.presentation.activity.reception

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.pm.PackageManager
import android.widget.TextView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.checkInAt
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server

/** The temperature screen as mr2 meets it at Minato, with two Bluetooth thermometers in reach. */
@RunWith(RobolectricTestRunner::class)
class ReceptionThermometerJobTest {

    /** The reading is taken from the nearer thermometer (the stronger signal), though the farther one is heard first. */
    @Test
    fun theTemperatureIsTakenFromTheNearerThermometer() {
        val server = Server.start(0)
        try {
            val app = RuntimeEnvironment.getApplication()
            BluetoothAdapter.getDefaultAdapter().enable()
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
            val thermo = checkInAt(signIn("mr2", "Passw0rd!"), 0).second
            thermo.tap(R.id.btn_get_temperature)
            val scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks.single()
            // Company 0, seq 1, the MAC 0C:F3:EE:00:00:0n, type 1 and the tenths: the far one (…:03, 35.0) first, the near one (…:02, 36.5) next.
            for ((n, tenths, rssi) in listOf(Triple(3, 94, -90), Triple(2, 109, -40))) {
                val reading = ScanRecord.parseFromBytes(byteArrayOf(13, -1, 0, 0, 1, 12, -13, -18, 0, 0, n.toByte(), 1, tenths.toByte(), 1))
                scanner.onScanResult(0, ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("0C:F3:EE:00:00:0$n"), reading, rssi, 0))
            }
            settle(3200)
            assertEquals("36.5", thermo.requireViewById<TextView>(R.id.tv_data_temperature).text.toString())
        } finally {
            server.stop()
        }
    }
}
