package jp.syvemex.app.presentation.activity.reception

import android.Manifest
import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.repository.AccountStore
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.CompoundBarcodeView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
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
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.net.HttpURLConnection
import java.net.URL

/** The reception's jobs as mr2 runs them from the side menu, on the stand-in server's handled hospitals and visits. */
@RunWith(RobolectricTestRunner::class)
class ReceptionJobsTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Taps the side menu's row at [position] and opens the screen it starts. */
    private fun menuRow(main: Activity, position: Int): Activity {
        val menu = main.requireViewById<RecyclerView>(R.id.rv_menu)
        menu.scrollToPosition(position)
        settle(50)
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return open(await { shadowOf(main).nextStartedActivity })
    }

    /** Hands the QR screen's camera frames showing [text] until [done] tells what the app did with it. */
    private fun <T> showQr(qr: Activity, text: String, done: () -> T?): T {
        val scanner = qr.requireViewById<CompoundBarcodeView>(R.id.barcode_view).barcodeView
        val texture = (0 until scanner.childCount).map { scanner.getChildAt(it) }.filterIsInstance<TextureView>().single()
        val surface = SurfaceTexture(0).also { texture.setSurfaceTexture(it) }
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, texture.width, texture.height)
        val instance = await { scanner.cameraInstance?.takeIf { scanner.isPreviewActive } }
        val camera = instance.javaClass.getDeclaredField("cameraManager").apply { isAccessible = true }.get(instance).let {
            it.javaClass.getDeclaredField("camera").apply { isAccessible = true }.get(it) as Camera
        }
        val size = camera.parameters.previewSize
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160)
        val frame = ByteArray(size.width * size.height * 3 / 2) { -1 }
        for (y in 0 until 160) for (x in 0 until 160) if (code[x, y]) frame[(y + 40) * size.width + x + 80] = 0
        return await { shadowOf(camera).invokePreviewCallback(frame); settle(300); done() }
    }

    /** The hospital list from the side menu, with the camera granted, and its row [row]'s check-in tapped. */
    private fun checkInAt(main: Activity, row: Int): Activity {
        val list = menuRow(main, 2)
        val rows = await { list.requireViewById<RecyclerView>(R.id.rcv_list_hospital).takeIf { it.childCount > 1 } }
        assertEquals("Minato General Hospital", rows.getChildAt(0).requireViewById<TextView>(R.id.tv_name_hospital).text.toString())
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { orientation = 90 })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        rows.getChildAt(row).requireViewById<TextView>(R.id.btn_check).performClick()
        return open(await { shadowOf(list).nextStartedActivity })
    }

    /** Taps the view as a user does, one tap a moment (the app's click handlers drop a second one in the same frame). */
    private fun Activity.tap(id: Int) = requireViewById<View>(id).performClick().also { settle(100) }

    private fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    /** Whether the stand-in server holds an open visit for the signed-in user. */
    private fun checkedIn() = (URL(server.url() + "api/pr/rc/user-info?timeZone=Asia/Tokyo").openConnection() as HttpURLConnection).run {
        setRequestProperty("Authorization", "Bearer " + AccountStore().getOauthToken())
        inputStream.reader().readText().contains("\"checked_in\":true")
    }

    /**
     * The side menu's check-in row lists the hospitals mr2 handles; a hospital's QR code, held to the check-in
     * screen's camera, is read and checked against the hospital's id and key. With no meeting there today, the
     * walk-in form (without a doctor: the picker's next free slot, a purpose from the server's list) makes the
     * visit that the check-in sends with a temperature; the server then holds it open until the check-out
     * screen's QR code closes it.
     */
    @Test
    fun aWalkInVisitIsCheckedInThroughItsFormAndOutWithTheQrCode() {
        val main = signIn("mr2", "Passw0rd!")
        val qr = checkInAt(main, 1)
        val form = open(showQr(qr, "reception80qrcheckin0001:80c4ec1a") { shadowOf(qr).nextStartedActivity?.takeIf { it.component != null } })
        assertTrue(form is CreateMeetingActivity)
        form.tap(R.id.tv_tab_mode_doctor)
        val time = form.requireViewById<View>(R.id.tv_time_meeting_start)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) time.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        form.tap(R.id.tv_purpose_meeting)
        val toPurpose = shadowOf(form).nextStartedActivityForResult
        val purpose = open(toPurpose.intent)
        val greeting = await { purpose.window.decorView.withText("Greeting") }
        generateSequence(greeting) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(form).receiveResult(toPurpose.intent, shadowOf(purpose).resultCode, shadowOf(purpose).resultIntent)
        settle(100)
        form.tap(R.id.btn_add_meeting)
        val checkIn = open(await { shadowOf(form).nextStartedActivityForResult }.intent)
        assertEquals("Shiba Reception Clinic", checkIn.requireViewById<TextView>(R.id.tv_name_hospital).text.toString())
        checkIn.tap(R.id.tv_select_temperature)
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.positive).performClick()
        settle(100)
        checkIn.tap(R.id.layout_checkbox)
        assertTrue(checkIn.requireViewById<View>(R.id.btn_check_in).apply { performClick() }.isEnabled)
        await { checkIn.requireViewById<View>(R.id.rl_view_success).takeIf { it.isShown } }
        assertTrue(checkedIn())

        val checkOut = menuRow(main, 3)
        checkOut.tap(R.id.layout_checkbox)
        checkOut.tap(R.id.btn_check_out)
        val toQr = await { shadowOf(checkOut).nextStartedActivityForResult }
        val outQr = open(toQr.intent)
        showQr(outQr, "reception80qrcheckin0001:80c4ec1a") { outQr.isFinishing.takeIf { it } }
        shadowOf(checkOut).receiveResult(toQr.intent, shadowOf(outQr).resultCode, shadowOf(outQr).resultIntent)
        await { checkOut.requireViewById<View>(R.id.rl_view_success).takeIf { it.isShown } }
        assertFalse(checkedIn())
    }
}
