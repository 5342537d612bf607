package jp.syvemex.app.presentation.activity.reception

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.repository.AccountStore
import jp.calmelio.syvemex.beaconlibrary.service.BeaconService
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.checkInAt
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.checkInWithTemperature
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.checkOut
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.checkedIn
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.showQr
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.net.HttpURLConnection
import java.net.URL

/** The reception's card jobs as rcmr1 (an MR with a meeting contract) runs them, with Bluetooth on and the card the setting names in reach. */
@RunWith(RobolectricTestRunner::class)
class ReceptionCardJobsTest {
    private lateinit var server: Server
    /** The beacon service as the system runs it, held while bound. */
    private lateinit var beacons: BeaconService

    @Before
    fun start() {
        server = Server.start(0)
        System.setProperty("syvemex.esl.card", "a1b2c3d4e5f6")
        System.setProperty("syvemex.beacons", "0c:f3:ee:00:00:01,E30C64A3-9669-48CC-99CA-5EED81C1C252,7,21")
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("syvemex.esl.card")
        System.clearProperty("syvemex.beacons")
    }

    /** The texts of the dialog on screen, and a tap on its button named [tap]. */
    private fun dialog(tap: String? = null): List<String>? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d ->
        val texts = generateSequence(listOf(d.window!!.decorView)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<TextView>().filter { it.isShown }.toList()
        texts.firstOrNull { it.text.toString() == tap }?.let { UserSteps.tap(it) }
        texts.map { it.text.toString() }
    }

    /**
     * At a hospital where rcmr1 has a meeting today (seeded for the day the server starts), the hospital's QR code
     * leads to that meeting, checked in with a temperature; the card screen that follows has no card paired, so its
     * update opens the pairing, whose scanned card QR code (a MAC) the server keeps on its contract and the card
     * reader in reach pairs; back on the card screen the paired card checks the meeting in. The hospital watches its
     * area, so the beacon in reach after the check-in is sent as rcmr1's movement history there, until the
     * check-out stops the watch.
     */
    @Test
    fun todaysMeetingIsCheckedInByQrThenByTheCardPairedOnTheWay() {
        BluetoothAdapter.getDefaultAdapter().enable()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, BeaconService::class.java),
            ComponentName(app, BeaconService::class.java), Robolectric.setupService(BeaconService::class.java).also { beacons = it }.onBind(null))
        val main = signIn("rcmr1", "Passw0rd!")
        val (list, qr) = checkInAt(main, 1)
        val checkIn = open(showQr(qr, "reception81qrcheckin0002:81d2e3f4") { shadowOf(qr).nextStartedActivity?.takeIf { it.component != null } })
        val rows = await { checkIn.requireViewById<RecyclerView>(R.id.rcv_list_meeting_check_in).takeIf { it.childCount > 0 } }
        assertEquals("Mori Aki", rows.getChildAt(0).requireViewById<TextView>(R.id.tv_name_doctor).text.toString())
        UserSteps.tap(rows.getChildAt(0).requireViewById(R.id.ln_item_view_meeting))
        checkInWithTemperature(checkIn)
        assertTrue(checkedIn(server))
        val moved = await { server.reception().movementHistory("user-82").firstOrNull() }
        assertEquals(listOf("reception81qrcheckin0002", "0c:f3:ee:00:00:01", "E30C64A3-9669-48CC-99CA-5EED81C1C252", "7", "21"),
            listOf("drOfficeId", "mac", "uuid", "major", "minor").map { moved[it].asString })

        val card = open(await { shadowOf(list).nextStartedActivity })
        await { card.requireViewById<TextView>(R.id.tv_name_hospital).text.takeIf { it == "Takanawa Reception Clinic" } }
        card.tap(R.id.tv_update)
        val toPairing = await { shadowOf(card).nextStartedActivityForResult }
        val pairing = open(toPairing.intent)
        assertEquals(listOf("The entry card has been paired.", "OK"), showQr(pairing, "a1b2c3d4e5f6") { dialog("OK") })
        assertTrue(contract().contains("\"macAddr\":\"a1b2c3d4e5f6\""))
        shadowOf(card).receiveResult(toPairing.intent, shadowOf(pairing).resultCode, shadowOf(pairing).resultIntent)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(card)
        await { dialog()?.takeIf { "You have checked in with the entry card." in it } }

        dialog("OK")
        checkOut(main, "reception81qrcheckin0002:81d2e3f4")
        assertTrue(await { shadowOf(beacons).isStoppedBySelf.takeIf { it } })
    }

    private fun contract() = (URL(server.url() + "api/pr/me/meeting_contract?officeUserId=ou-82").openConnection() as HttpURLConnection).run {
        setRequestProperty("Authorization", "Bearer " + AccountStore().getOauthToken())
        inputStream.reader().readText()
    }
}
