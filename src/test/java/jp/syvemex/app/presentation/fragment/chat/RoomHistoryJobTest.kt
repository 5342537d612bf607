package jp.syvemex.app.presentation.fragment.chat

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter2.MessageListAdapter
import com.google.gson.JsonParser
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.dragList
import jp.syvemex.app.UserSteps.openRoom
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.views
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Server

/**
 * Chat history: mr1 writes 45 lines into the Kita Pharma room, more than the server's page of 30. doctor1 opens
 * the room and a finger drags its list to the top until the room's first message shows: the older messages come above
 * the oldest one shown, page by page, in order, each once, with their date rows, the rows shown staying in sight.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class RoomHistoryJobTest {

    @Test
    fun draggingToTheTopLoadsTheOlderMessages() {
        val server = Server.start(0)
        try {
            val lines = (1..45).map { "Old line %02d".format(it) }
            for (line in lines) server.chat().command(server.accounts().user("user-2"), JsonParser.parseString(
                """{"type":"send_message","room":"room-1","user":"ou-2","request_id":"ou-2$line","event":{"type":0,"text":"$line"}}""").asJsonObject)
            val room = openRoom(signIn("doctor1", "Passw0rd!"), "Kita Pharma")
            val list = room.requireViewById<RecyclerView>(R.id.rcv_message)
            fun shown() = views(list).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
            await { shown().takeIf { "Old line 45" in it } }
            val adapter = list.adapter as MessageListAdapter
            var kept: Boolean? = null
            // a finger drags the list down (towards the older messages) in four moves and lifts, up to 30 times
            for (drag in 1..30) {
                if ("Hello doctor, the new leaflet is ready." in shown()) break
                dragList(list, list.height / 8f)
                // the first older page comes above the rows the finger brought to the top: they stay in sight
                if (kept == null && adapter.itemCount > 31) kept = "Old line 16" in shown()
            }
            assertEquals(true, kept)
            await { shown().takeIf { "Hello doctor, the new leaflet is ready." in it } }
            // the list's rows: a date row ("-") above each day's messages, every message once, oldest first
            assertEquals(listOf("-", "Hello doctor, the new leaflet is ready.", "Thanks, please send it.", "hello", "-") + lines,
                (0 until adapter.itemCount).map { adapter.getMessageAt(it)!!.let { row -> if (row.type == 8) "-" else row.text } })
        } finally {
            server.stop()
        }
    }
}
