/*
 * Signs in as mr3, whose business card the server holds as rejected, and walks through uploading a
 * new one. The main screen's alert carrying the RE0032 text is confirmed and must start
 * BusinessCardRejectedActivity. The image pick reaches the fragment through a direct
 * onActivityResult call with a file copied from the server's file store, and registration is
 * tapped. The server's tree and files are then checked for an identifyStatus entry, the stored
 * image and an emptied officeNameRejected.
 */
package jp.syvemex.app.presentation.fragment.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.presentation.activity.common.BusinessCardRejectedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.io.File

/** mr3's business card was rejected: the main screen asks for a new one; the picked image is uploaded and awaits review. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BusinessCardReuploadTest {

    @Test
    fun aRejectedCardIsUploadedAgain() {
        val server = Server.start(0)
        try {
            val main = signIn("mr3", "Passw0rd!")
            val ask = main.getString(R.string.RE0032_BUSINESS_CARD_REJECTED)
            // The alert is picked among all shown dialogs by its content text, so only the dialog
            // carrying that exact message is accepted.
            val dialog = await { ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<TextView>(R.id.tv_alert_content)?.text?.toString() == ask } }
            tap(dialog.requireViewById(R.id.btn_alert_yes))
            val toCard = await { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } }
            assertEquals(BusinessCardRejectedActivity::class.java.name, toCard.component!!.className)
            val card = open(toCard) as FragmentActivity
            // The image bytes come from a server file and are written to the activity's cache dir
            // so a file Uri can point at them.
            val image = File(card.cacheDir, "card.png").apply { writeBytes(server.files().get("img/banner/banner-11")) }
            // The fragment gets the picked image as request code 1011 with RESULT_OK and the file
            // Uri; single fails unless exactly one such fragment is attached.
            card.supportFragmentManager.fragments.filterIsInstance<BusinessCardRejectedFragment>().single()
                .onActivityResult(1011, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
            tap(card.requireViewById(R.id.btn_registration))
            // The upload is judged from the server side: the test waits until identifyStatus
            // exists for ou-10, then the image must sit under the office-2 path.
            await { server.tree().get("user/ou-10/userInfo/identifyStatus") }
            assertNotNull(server.files().get("img/staff/identifier/pr/office-2/ou-10"))
            // The takeIf keeps waiting while officeNameRejected is null or non-empty; it must end
            // as the empty string.
            assertEquals("", await { server.tree().get("user/ou-10/userInfo/officeNameRejected")?.takeIf { it == "" } })
        } finally {
            server.stop()
        }
    }
}
