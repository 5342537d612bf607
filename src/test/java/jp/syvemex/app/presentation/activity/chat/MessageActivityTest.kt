package jp.syvemex.app.presentation.activity.chat

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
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
import jp.syvemex.app.UserSteps.swipeLeft
import jp.syvemex.app.UserSteps.tap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
 * sends arrive in the open room and, back on the list, as the room's last message. A left swipe on
 * mr1's message makes the next text its reply (kept so by the server: the room opened again quotes
 * its writer and text), and once mr1 reads the room, doctor1's message shows the read mark. With ten more lines from
 * mr1, a finger drags the room opened again to its oldest message and back: every row is still there, in order, and the
 * date rows read their days.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class MessageActivityTest {

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(a: Activity, list: Int) = views(a.requireViewById(list)).filterIsInstance<TextView>()
        .filter { it.isShown }.map { it.text.toString() }

    /** The room list's row around the shown name (the tab's page around the list holds the name too, first when the room is first). */
    private fun roomRow(main: Activity): View? {
        var row: View = views(main.window.decorView).firstOrNull { it.isShown && it.id == R.id.tv_name_room && (it as TextView).text.toString() == "Kita Pharma" } ?: return null
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    private fun openRoom(main: Activity): Activity {
        tap(await { roomRow(main) })
        return open(await { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } })
    }

    /** The room's row (a child of the message list) that shows [text]. */
    private fun row(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }
        .first { r -> views(r).any { it is TextView && it.text.toString() == text } }

    /** A finger drags the list by [dy] a move (down: towards the older messages) until it goes no further; the texts shown after each move, in order. */
    private fun drag(room: Activity, list: RecyclerView, dy: Float): List<String> {
        val seen = ArrayList(texts(room, R.id.rcv_message))
        for (step in 1..20) {
            if (!list.canScrollVertically(if (dy > 0) -1 else 1)) break
            var y = list.height / 2f - 2 * dy
            val down = SystemClock.uptimeMillis()
            fun touch(action: Int) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, list.width / 2f, y, 0))
            touch(MotionEvent.ACTION_DOWN)
            for (i in 1..4) { y += dy; touch(MotionEvent.ACTION_MOVE); settle(30); seen += texts(room, R.id.rcv_message) }
            touch(MotionEvent.ACTION_UP)
            settle(300)
            seen += texts(room, R.id.rcv_message)
        }
        return seen
    }

    @Test
    fun doctorReadsSendsAndReceivesInTheRoomOpenedFromTheList() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(3)!!.view)
            val room = openRoom(main)
            await { texts(room, R.id.rcv_message).takeIf { "hello" in it } }
            val token = AppEnvironment.instance.application.networkModule.oauthRepository.getStoredLoginId().blockingFirst()
            val unseen = Request.Builder().url(server.url() + "api/v1/dr/ch/stat/unseen-count").header("Authorization", "Bearer $token").build()
            await { OkHttpClient().newCall(unseen).execute().body!!.string().takeIf { it.contains("\"outside\":0") } }

            room.requireViewById<TextView>(R.id.messageInput).text = "Lunch at noon?"
            tap(room.requireViewById<View>(R.id.messageSendButton))
            await { texts(room, R.id.rcv_message).takeIf { "Lunch at noon?" in it } }

            server.chat().command(server.accounts().user("user-2"), JsonParser.parseString(
                """{"type":"send_message","room":"room-1","user":"ou-2","request_id":"ou-2${System.currentTimeMillis()}","event":{"type":0,"text":"At the lobby"}}"""
            ).asJsonObject)
            await { texts(room, R.id.rcv_message).takeIf { "At the lobby" in it } }
            await { roomRow(main)!!.requireViewById<TextView>(R.id.tv_message).text.takeIf { it == "At the lobby" } }

            val list = room.requireViewById<RecyclerView>(R.id.rcv_message)
            swipeLeft(list, row(list, "At the lobby"))
            room.requireViewById<TextView>(R.id.messageInput).text = "See you there"
            tap(room.requireViewById<View>(R.id.messageSendButton))
            await { texts(room, R.id.rcv_message).takeIf { "See you there" in it } }
            val mr1 = JsonParser.parseString(OkHttpClient().newCall(Request.Builder().url(server.url() + "uaa/oauth/token").post(
                "grant_type=password&username=mr1&password=Passw0rd%21&client_id=syvemex-android&client_secret=syvemex-android-secret"
                    .toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()).execute().body!!.string()).asJsonObject["access_token"].asString
            OkHttpClient().newCall(Request.Builder().url(server.url() + "api/pr/message/mark").header("Authorization", "Bearer $mr1")
                .post("""{"roomId":"room-1","messageIds":[],"all":true}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
            await { views(row(list, "Lunch at noon?")).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.startsWith("既読") } }

            room.finish()
            settle(1000)
            val again = openRoom(main)
            await { texts(again, R.id.rcv_message).takeIf { "See you there" in it } }
            // the reply row quotes the replied-to message's writer and text, each with a width to be read in
            val quoted = await { listOf(R.id.tv_name, R.id.tv_message_reply).map { row(again.requireViewById(R.id.rcv_message), "See you there").requireViewById<TextView>(it) }
                .takeIf { q -> q.all { it.isShown && it.width > 0 && it.text.isNotEmpty() } } }
            assertEquals(listOf("Suzuki Aya", "At the lobby"), quoted.map { it.text.toString() })

            // mr1 writes ten more lines: the room opened again keeps every row, in order, while a finger drags it to the oldest and back, and its date rows read their days
            again.finish()
            settle(1000)
            for (i in 1..10) server.chat().command(server.accounts().user("user-2"), JsonParser.parseString(
                """{"type":"send_message","room":"room-1","user":"ou-2","request_id":"ou-2$i","event":{"type":0,"text":"Stock line $i"}}""").asJsonObject)
            val third = openRoom(main)
            val rows = third.requireViewById<RecyclerView>(R.id.rcv_message)
            await { texts(third, R.id.rcv_message).takeIf { "Stock line 10" in it } }
            val expected = listOf(java.text.SimpleDateFormat("yyyy/MM/dd").format(java.util.Date(1765700000000)), "Hello doctor, the new leaflet is ready.",
                "Thanks, please send it.", "hello", third.getString(R.string.AP2004_LBL_TIME_TODAY), "Lunch at noon?", "At the lobby", "See you there") + (1..10).map { "Stock line $it" }
            drag(third, rows, rows.height / 10f)
            assertEquals(expected, drag(third, rows, -rows.height / 10f).filter { it in expected }.distinct())
        } finally {
            server.stop()
        }
    }
}
