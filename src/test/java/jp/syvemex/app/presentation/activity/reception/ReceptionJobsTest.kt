package jp.syvemex.app.presentation.activity.reception

import android.Manifest
import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.TextureView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.CompoundBarcodeView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import server.Server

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

    /**
     * The side menu's check-in row lists the hospitals mr2 handles; a hospital's QR code, held to the check-in
     * screen's camera, is read and checked against the hospital's id and key.
     */
    @Test
    fun checkInListsTheHandledHospitalsAndReadsTheirQrCode() {
        val list = menuRow(signIn("mr2", "Passw0rd!"), 2)
        val rows = await { list.requireViewById<RecyclerView>(R.id.rcv_list_hospital).takeIf { it.childCount > 1 } }
        assertEquals("Minato General Hospital", rows.getChildAt(0).requireViewById<TextView>(R.id.tv_name_hospital).text.toString())
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { orientation = 90 })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        rows.getChildAt(1).requireViewById<TextView>(R.id.btn_check).performClick()
        val qr = open(await { shadowOf(list).nextStartedActivity })
        val scanner = qr.requireViewById<CompoundBarcodeView>(R.id.barcode_view).barcodeView
        val texture = (0 until scanner.childCount).map { scanner.getChildAt(it) }.filterIsInstance<TextureView>().single()
        val surface = SurfaceTexture(0).also { texture.setSurfaceTexture(it) }
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, texture.width, texture.height)
        val instance = await { scanner.cameraInstance?.takeIf { scanner.isPreviewActive } }
        val camera = instance.javaClass.getDeclaredField("cameraManager").apply { isAccessible = true }.get(instance).let {
            it.javaClass.getDeclaredField("camera").apply { isAccessible = true }.get(it) as Camera
        }
        val size = camera.parameters.previewSize
        val code = QRCodeWriter().encode("reception80qrcheckin0001:80c4ec1a", BarcodeFormat.QR_CODE, 160, 160)
        val frame = ByteArray(size.width * size.height * 3 / 2) { -1 }
        for (y in 0 until 160) for (x in 0 until 160) if (code[x, y]) frame[(y + 40) * size.width + x + 80] = 0
        val shadow = shadowOf(camera)
        // the code matches the hospital's id and key, so the app looks up today's meetings there (none) and offers to create one
        val next = await { shadow.invokePreviewCallback(frame); settle(300); shadowOf(qr).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(CreateMeetingActivity::class.java.name, next.component!!.className)
        assertEquals("reception80qrcheckin0001", next.getParcelableExtra<HospitalMeeting>("KEY_OFFICE_ID")!!.officeId)
    }
}
