package jp.syvemex.app.presentation.activity.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppEnvironment
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Server

/**
 * From the launcher, doctor1 signs in, opens the Kita Pharma room from the Communication tab and
 * reads its messages (which marks them read on the server), sends a text, and sees the one mr1
 * sends arrive in the open room and, back on the list, as the room's last message.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class MessageActivityTest {

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(a: Activity, list: Int) = views(a.requireViewById(list)).filterIsInstance<TextView>()
        .filter { it.isShown }.map { it.text.toString() }

    private fun roomRow(main: Activity) = views(main.window.decorView).firstOrNull {
        it.isShown && (it.parent as? RecyclerView) != null && it.findViewById<TextView>(R.id.tv_name_room)?.text == "Kita Pharma"
    }

    @Test
    fun doctorReadsSendsAndReceivesInTheRoomOpenedFromTheList() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(3)!!.view.performClick()
            await { roomRow(main) }.performClick()
            val room = open(await { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } })
            await { texts(room, R.id.rcv_message).takeIf { "hello" in it } }
            val token = AppEnvironment.instance.application.networkModule.oauthRepository.getStoredLoginId().blockingFirst()
            val unseen = Request.Builder().url(server.url() + "api/v1/dr/ch/stat/unseen-count").header("Authorization", "Bearer $token").build()
            await { OkHttpClient().newCall(unseen).execute().body!!.string().takeIf { it.contains("\"outside\":0") } }

            room.requireViewById<TextView>(R.id.messageInput).text = "Lunch at noon?"
            room.requireViewById<View>(R.id.btnSend).performClick()
            await { texts(room, R.id.rcv_message).takeIf { "Lunch at noon?" in it } }

            server.chat().command(server.accounts().user("user-2"), JsonParser.parseString(
                """{"type":"send_message","room":"room-1","user":"ou-2","request_id":"ou-2${System.currentTimeMillis()}","event":{"type":0,"text":"At the lobby"}}"""
            ).asJsonObject)
            await { texts(room, R.id.rcv_message).takeIf { "At the lobby" in it } }
            room.finish()
            settle(1000)
            assertEquals("At the lobby", roomRow(main)!!.requireViewById<TextView>(R.id.tv_message).text.toString())
        } finally {
            server.stop()
        }
    }
}
