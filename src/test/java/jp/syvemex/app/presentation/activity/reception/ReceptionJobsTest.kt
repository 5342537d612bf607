package jp.syvemex.app.presentation.activity.reception

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.checkInAt
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.checkInWithTemperature
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.checkOut
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.checkedIn
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.showQr
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.tap
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server

/** The reception's jobs as mr2 runs them from the side menu, on the stand-in server's handled hospitals and visits. */
@RunWith(RobolectricTestRunner::class)
class ReceptionJobsTest {
    private lateinit var server: Server

    @Before
    fun start() {
        ReceptionSteps.atNoon()
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * The side menu's check-in row lists the hospitals mr2 handles; Minato's temperature screen reads the Bluetooth
     * thermometer's advertisement and hands the reading on to the walk-in form. A hospital's QR code, held to the check-in
     * screen's camera, is read and checked against the hospital's id and key. With no meeting there today, the
     * walk-in form (without a doctor: the picker's next free slot, a purpose from the server's list) makes the
     * visit that the check-in sends with a temperature; the server then holds it open until the check-out
     * screen's QR code closes it.
     */
    @Test
    fun aWalkInVisitIsCheckedInThroughItsFormAndOutWithTheQrCode() {
        val main = signIn("mr2", "Passw0rd!")
        val app = RuntimeEnvironment.getApplication()
        BluetoothAdapter.getDefaultAdapter().enable()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val thermo = checkInAt(main, 0).second
        thermo.tap(R.id.btn_get_temperature)
        // The thermometer's advertisement: company 0, then seq, its MAC, type 1 and 36.5 in tenths (little-endian).
        val reading = ScanRecord.parseFromBytes(byteArrayOf(13, -1, 0, 0, 1, 12, -13, -18, 0, 0, 2, 1, 109, 1))
        shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks.single().onScanResult(0,
            ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("0C:F3:EE:00:00:02"), reading, -50, 0))
        settle(3200)
        assertEquals("36.5", thermo.requireViewById<TextView>(R.id.tv_data_temperature).text.toString())
        thermo.tap(R.id.btn_yes)
        assertEquals("36.5", shadowOf(thermo).nextStartedActivity.getStringExtra("KEY_TEMPERATURE"))
        val qr = checkInAt(main, 1).second
        val form = open(showQr(qr, "reception80qrcheckin0001:80c4ec1a") { shadowOf(qr).nextStartedActivity?.takeIf { it.component != null } })
        assertTrue(form is CreateMeetingActivity)
        form.tap(R.id.tv_tab_mode_doctor)
        val time = form.requireViewById<View>(R.id.tv_time_meeting_start)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) time.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        form.tap(R.id.tv_purpose_meeting)
        val toPurpose = shadowOf(form).nextStartedActivityForResult
        val purpose = open(toPurpose.intent)
        val greeting = await { purpose.window.decorView.withText("Greeting") }
        generateSequence(greeting) { it.parent as? View }.first { it.hasOnClickListeners() }.let { UserSteps.tap(it) }
        shadowOf(form).receiveResult(toPurpose.intent, shadowOf(purpose).resultCode, shadowOf(purpose).resultIntent)
        settle(100)
        form.tap(R.id.btn_add_meeting)
        val checkIn = open(await { shadowOf(form).nextStartedActivityForResult }.intent)
        assertEquals("Shiba Reception Clinic", checkIn.requireViewById<TextView>(R.id.tv_name_hospital).text.toString())
        // A visit without a doctor shows its purpose, with no doctor's (empty) name as a presentation's representative.
        val row = await { checkIn.requireViewById<RecyclerView>(R.id.rcv_list_meeting_check_in).getChildAt(0) }
        assertEquals("Greeting", row.requireViewById<TextView>(R.id.tv_name_doctor).text.toString())
        assertFalse(row.requireViewById<View>(R.id.tv_name_representative).isShown)
        checkInWithTemperature(checkIn)
        assertTrue(checkedIn(server))

        checkOut(main, "reception80qrcheckin0001:80c4ec1a")
        assertFalse(checkedIn(server))
    }
}
