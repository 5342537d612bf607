package jp.syvemex.app.presentation.activity

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.ui.document.DocumentPagerAdapter
import app.util.DimenUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.opentok.android.Connection
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.opentok.android.Stream
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.common.extension.getViewBounds
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.Server

/**
 * A web meeting between mr2 and doctor1: mr2 calls through the server, doctor1 signs in from the
 * launcher and answers the call that the main screen offers; in the room mr2's stream arrives
 * through the OpenTok relay, and the document mr2 shares opens on the page mr2 turns to, while
 * mr2's pointer, pan and zoom move the shown page, and the page doctor1 turns to reaches mr2; doctor1
 * then leaves the room.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebMeetingJobTest {
    private val http = OkHttpClient()

    private fun call(request: Request.Builder): JsonObject =
        http.newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** mr2's side through the server: signs in, then creates the room with doctor1 (the call). */
    fun mrCalls(server: Server): JsonObject {
        val form = FormBody.Builder().add("username", "mr2").add("password", "Passw0rd!").add("product", "1")
            .add("grant_type", "password").add("mobile", "1")
            .add("client_id", "syvemex-android").add("client_secret", "syvemex-android-secret").build()
        val bearer = call(Request.Builder().url(server.url() + "uaa/oauth/token").post(form))["access_token"].asString
        return call(Request.Builder().url(server.url() + "api/wm/create_join_room_web_meeting")
            .header("Authorization", "Bearer $bearer")
            .post("""{"members":["ou-5","ou-1"],"roomType":0}""".toRequestBody("application/json".toMediaType())))
    }

    @Test
    fun doctorAnswersAnMrsCallAndFollowsTheSharedPages() {
        val server = Server.start(0)
        try {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            val mr = mrCalls(server)

            val main = signIn("doctor1", "Passw0rd!")
            // the call is the alert among the dialogs the main screen shows (the top news may show too)
            val call = await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btn_alert_yes) != null } }
            tap(call.requireViewById(R.id.btn_alert_yes))
            val meeting = open(await { shadowOf(main).nextStartedActivity })
            assertEquals(1, ((server.tree().get("webMeeting/ou-1/room") as Map<*, *>)["status"] as Number).toInt())

            // mr2's device joins the same session through the relay and publishes
            val received = mutableListOf<String>()
            val mrSession = Session(app, mr["apiKey"].asString, mr["roomSession"].asString)
            var doctorStreams = 0
            mrSession.setSessionListener(object : Session.SessionListener {
                override fun onConnected(session: Session) = session.publish(Publisher(app))
                override fun onDisconnected(session: Session) {}
                override fun onStreamReceived(session: Session, stream: Stream) { doctorStreams++ }
                override fun onStreamDropped(session: Session, stream: Stream) { doctorStreams-- }
                override fun onError(session: Session, error: OpentokError) {}
            })
            mrSession.setSignalListener(object : Session.SignalListener {
                override fun onSignalReceived(session: Session, type: String?, data: String?, connection: Connection?) {
                    received += "$type $data"
                }
            })
            mrSession.connect(mr["userToken"].asString)
            await { meeting.requireViewById<View>(R.id.view_subscriber).takeIf { it.visibility == View.VISIBLE } }
            assertEquals(View.GONE, meeting.requireViewById<View>(R.id.view_notify).visibility)
            await { doctorStreams.takeIf { it == 1 } }

            // mr2 shares doc-1 and turns to page 2: the doctor's screen follows
            mrSession.sendSignal("roomState", """{"roomStatus":1,"documentInfo":{"dataSignal":{"file":"doc-1","page":1}}}""")
            val label = meeting.requireViewById<TextView>(R.id.tv_page_document)
            await { label.takeIf { it.text == "1/3" } }
            mrSession.sendSignal("page", """{"file":"doc-1","page":2,"officeUserId":"ou-5"}""")
            await { label.takeIf { it.text == "2/3" } }

            // mr2's pointer, pan and zoom take effect on the shown page (its placeholder image from Storage)
            val pager = meeting.requireViewById<ViewPager>(R.id.view_pager_document)
            val page = await { (pager.adapter as DocumentPagerAdapter).getPhotoView(1)?.takeIf { it.drawable != null } }
            val bounds = page.getViewBounds()!!
            mrSession.sendSignal("mouse", """{"mouse":{"x":500,"y":500},"click":true}""")
            val pointer = await { meeting.requireViewById<ViewGroup>(R.id.mouse_container).getChildAt(0) }
            assertEquals(bounds[0] + bounds[2] / 2, pointer.x + DimenUtils.dpToPx(18f), 1f)
            mrSession.sendSignal("translate", """{"translate":{"x":100,"y":200}}""")
            await { page.takeIf { it.translationX > 0f && pointer.visibility == View.GONE } }
            mrSession.sendSignal("zoom", """{"zoom":200}""")
            await { page.takeIf { it.scale == 2f } }

            // the doctor turns to page 3: mr2 receives it
            pager.currentItem = 2
            await { received.lastOrNull()?.takeIf { it == """page {"file":"doc-1","page":3,"officeUserId":"ou-1"}""" } }

            // doctor1 leaves: the screen closes, the room is cleared and mr2 sees doctor1's stream go
            tap(meeting.requireViewById(R.id.btn_close))
            tap(await { ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.btn_alert_yes) != null }.findViewById<View>(R.id.btn_alert_yes)!!.takeIf { it.width > 0 } })
            await { doctorStreams.takeIf { it == 0 && meeting.isFinishing } }
            assertNull(server.tree().get("webMeeting/ou-1/room"))
            mrSession.disconnect()
        } finally {
            server.stop()
        }
    }
}
