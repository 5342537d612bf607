package jp.syvemex.app.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.domain.model.GroupSummary
import jp.syvemex.app.presentation.activity.group.GroupArticleListActivity
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.io.File

/**
 * mr2 signs in, opens the handling groups' QR reader, picks the picture of a web address's QR code (it cannot be used),
 * then the picture of doctor1's group QR code
 * (its GroupSummary JSON, as the group's QR screen encodes it); after the confirmation the server makes
 * mr2 a member in the group's data-tree nodes, which the group list reads, and the group's articles open under its name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrJoinHandlingGroupJobTest {

    private fun qrPicture(text: String): Uri {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val file = File.createTempFile("group-qr", ".png").apply { deleteOnExit() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun mrJoinsAHandlingGroupFromItsQrPicture() {
        val server = Server.start(0)
        try {
            val main = signIn("mr2", "Passw0rd!")
            shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO)
            val reader = open(QRCodeReaderHandlingActivity.newIntent(main))
            fun dialogAfter(act: () -> Unit): CommonAlertDialog {
                val before = ShadowDialog.getShownDialogs().toSet()
                act()
                return await { ShadowDialog.getShownDialogs().lastOrNull { it is CommonAlertDialog && it.isShowing && it !in before } } as CommonAlertDialog
            }
            fun pickPicture(text: String): CommonAlertDialog {
                tap(reader.requireViewById<View>(R.id.tv_browse))
                val pick = await { shadowOf(reader).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_GET_CONTENT } }
                return dialogAfter { shadowOf(reader).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(qrPicture(text))) }
            }
            // a QR code that is no group's (a web address) cannot be used; it has no limit of uses
            val notGroup = pickPicture("https://www.example.com/")
            assertEquals("This QR code cannot be used.", notGroup.requireViewById<TextView>(R.id.tv_alert_content).text.toString())
            tap(notGroup.requireViewById<View>(R.id.btn_alert_yes))
            // a handling group that no longer exists: joining it is refused in the app's words
            val gone = pickPicture(Gson().toJson(GroupSummary().apply { groupId = "g-gone"; title = "Gone"; groupType = 3 }))
            val refused = dialogAfter { tap(gone.requireViewById<View>(R.id.btn_alert_yes)) }
            assertEquals("The group could not be found.", refused.requireViewById<TextView>(R.id.tv_alert_content).text.toString())
            tap(refused.requireViewById<View>(R.id.btn_alert_yes))
            val confirm = pickPicture(Gson().toJson(GroupSummary().apply { groupId = "g-handling"; title = "Kita Pharma handling"; groupType = 3 }))
            tap(confirm.requireViewById<View>(R.id.btn_alert_yes))
            val articles = open(await { shadowOf(reader).nextStartedActivity?.takeIf { it.component?.className == GroupArticleListActivity::class.java.name } })
            // the joined group opens under its own name, which the QR carries
            assertEquals("Kita Pharma handling", articles.requireViewById<TextView>(R.id.tv_title_toolbar).text.toString())
            assertEquals(true, server.tree().get("group/g-handling/approvedMembers/ou-5"))
            assertNotNull(server.tree().get("user/ou-5/groups/g-handling"))
            // the group's QR code, from the list's settings, opens under its title
            tap(articles.requireViewById<CommonToolbar>(R.id.base_header_bar).menu.getItem(1).actionView!!)
            tap(await { articles.findViewById<View>(R.id.btn_render_qr)?.takeIf { it.width > 0 } })
            val qr = open(await { shadowOf(articles).nextStartedActivity })
            assertEquals(qr.getString(R.string.QR_HANDLING_IMAGE_TITLE), qr.requireViewById<TextView>(R.id.tv_title).text.toString())
        } finally {
            server.stop()
        }
    }
}
