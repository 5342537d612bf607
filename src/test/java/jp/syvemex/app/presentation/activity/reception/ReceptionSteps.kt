package jp.syvemex.app.presentation.activity.reception

import android.Manifest
import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.repository.AccountStore
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.CompoundBarcodeView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.net.HttpURLConnection
import java.net.URL

/** The reception's steps as mr2 takes them: the side menu's rows, a QR code shown to a scanner screen's camera. */
object ReceptionSteps {

    /**
     * Sets this test JVM's zone so that the local clock reads noon: the walk-in form's time picker offers no slot
     * from 23:50 on, which a run near midnight would meet.
     */
    fun atNoon() {
        val utcMinutes = java.time.LocalTime.now(java.time.ZoneOffset.UTC).toSecondOfDay() / 60
        val zone = java.time.ZoneOffset.ofTotalSeconds((Math.floorMod(24 * 60 - utcMinutes, 24 * 60) - 12 * 60) * 60)
        System.setProperty("user.timezone", zone.id)
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(zone))
        org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.forOffsetMillis(zone.totalSeconds * 1000))
    }

    /** Taps the side menu's row at [position] and opens the screen it starts. */
    fun menuRow(main: Activity, position: Int): Activity {
        val drawer = main.requireViewById<DrawerLayout>(R.id.drawer_layout)
        val menu = if (drawer.isDrawerOpen(Gravity.START)) main.requireViewById(R.id.rv_menu) else UserSteps.openSideMenu(main)
        UserSteps.tapMenuRow(menu, position)
        return open(await { shadowOf(main).nextStartedActivity })
    }

    /** Hands the QR screen's camera frames showing [text] until [done] tells what the app did with it. */
    fun <T> showQr(qr: Activity, text: String, done: () -> T?): T {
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
    fun checkInAt(main: Activity, row: Int): Pair<Activity, Activity> {
        val list = menuRow(main, 2)
        val rows = await { list.requireViewById<RecyclerView>(R.id.rcv_list_hospital).takeIf { it.childCount > 1 } }
        assertEquals("Minato General Hospital", rows.getChildAt(0).requireViewById<TextView>(R.id.tv_name_hospital).text.toString())
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { orientation = 90 })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        UserSteps.tap(rows.getChildAt(row).requireViewById<TextView>(R.id.btn_check))
        return list to open(await { shadowOf(list).nextStartedActivity?.takeIf { it.component != null } })
    }

    /** On the check-in screen: the temperature picked, the confirmation ticked, then check in (enabled by both). */
    fun checkInWithTemperature(checkIn: Activity) {
        checkIn.tap(R.id.tv_select_temperature)
        UserSteps.tap(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.positive))
        settle(100)
        checkIn.tap(R.id.layout_checkbox)
        assertTrue(checkIn.requireViewById<View>(R.id.btn_check_in).isEnabled)
        checkIn.tap(R.id.btn_check_in)
        await { checkIn.requireViewById<View>(R.id.rl_view_success).takeIf { it.isShown } }
    }

    /** The side menu's check-out: its list holds the visit's one meeting; confirmed, the hospital's QR code [code] checks it out. */
    fun checkOut(main: Activity, code: String) {
        val checkOut = menuRow(main, 3)
        await { checkOut.requireViewById<RecyclerView>(R.id.rcv_list_meeting_check_out).takeIf { it.childCount == 1 } }
        checkOut.tap(R.id.layout_checkbox)
        checkOut.tap(R.id.btn_check_out)
        val toQr = await { shadowOf(checkOut).nextStartedActivityForResult }
        val outQr = open(toQr.intent)
        showQr(outQr, code) { outQr.isFinishing.takeIf { it } }
        shadowOf(checkOut).receiveResult(toQr.intent, shadowOf(outQr).resultCode, shadowOf(outQr).resultIntent)
        await { checkOut.requireViewById<View>(R.id.rl_view_success).takeIf { it.isShown } }
    }

    /** Taps the view as a user does, one tap a moment (the app's click handlers drop a second one in the same frame). */
    fun Activity.tap(id: Int) = UserSteps.tap(requireViewById(id)).also { settle(100) }

    fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    /** Whether the stand-in server holds an open visit for the signed-in user. */
    fun checkedIn(server: Server) = (URL(server.url() + "api/pr/rc/user-info?timeZone=Asia/Tokyo").openConnection() as HttpURLConnection).run {
        setRequestProperty("Authorization", "Bearer " + AccountStore().getOauthToken())
        inputStream.reader().readText().contains("\"checked_in\":true")
    }
}
