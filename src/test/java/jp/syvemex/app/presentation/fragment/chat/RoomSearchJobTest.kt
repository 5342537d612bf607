package jp.syvemex.app.presentation.fragment.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter2.MessageListAdapter
import app.util.ChatMessageHelper
import com.google.gson.JsonParser
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.onScreen
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Server

/**
 * doctor1 on the Communication tab: a search for a room's name lists the room under Rooms, which
 * opens it; a search finds the message "hello" under its writer, whose hit opens its room. In a room of more than a
 * page, a hit opens the room at the message found, and dragging towards the newer ones brings them, each once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class RoomSearchJobTest {

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shownText(a: Activity, text: String) =
        views(a.window.decorView).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }

    private fun tap(v: View) {
        var p: View? = v
        while (p != null && !UserSteps.tap(p)) p = p.parent as? View
    }

    private fun roomTab(): Activity = signIn("doctor1", "Passw0rd!").also {
        tap(it.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(3)!!.view)
    }

    /** Searches [query] from the list's search bar, as a user submits it, and returns the search screen. */
    private fun search(main: Activity, query: String): Activity {
        await { views(main.window.decorView).firstOrNull { it.id == R.id.sv_search && it.isShown } as SearchView? }.setQuery(query, true)
        return open(await { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className?.endsWith("SearchMessageActivity") == true } })
    }

    @Test
    fun searchFindsARoomByItsNameAndAMessageByItsWriter() {
        val server = Server.start(0)
        try {
            // mr1 writes 45 lines into Kita Pharma, more than a page; line 03 alone holds the word "walrus"
            val lines = (1..45).map { "Line %02d".format(it) + if (it == 3) " walrus" else "" }
            fun write(line: String) = server.chat().command(server.accounts().user("user-2"), JsonParser.parseString(
                """{"type":"send_message","room":"room-1","user":"ou-2","request_id":"ou-2$line","event":{"type":0,"text":"$line"}}""").asJsonObject)
            for (line in lines) write(line)
            val main = roomTab()
            val byName = search(main, "orders")
            tap(await { shownText(byName, "Rooms") })
            tap(await { shownText(byName, "Kita Pharma (orders)") })
            val named = open(await { shadowOf(byName).nextStartedActivity?.takeIf { it.component != null } })
            assertEquals("Kita Pharma (orders)", named.requireViewById<TextView>(R.id.tv_title_toolbar).text.toString())

            val search = search(main, "hello")
            tap(await { shownText(search, "People") })
            tap(await { shownText(search, "Suzuki Aya") })
            val result = open(await { shadowOf(search).nextStartedActivity?.takeIf { it.component != null } })
            tap(await { shownText(result, "hello") })
            val room = open(await { shadowOf(result).nextStartedActivity?.takeIf { it.component != null } })
            assertEquals("Kita Pharma", room.requireViewById<TextView>(R.id.tv_title_toolbar).text.toString())

            val walrus = search(main, "walrus")
            tap(await { shownText(walrus, "People") })
            tap(await { shownText(walrus, "Suzuki Aya") })
            val hits = open(await { shadowOf(walrus).nextStartedActivity?.takeIf { it.component != null } })
            tap(await { shownText(hits, "...walrus") })
            val hitRoom = open(await { shadowOf(hits).nextStartedActivity?.takeIf { it.component != null } })
            val list = hitRoom.requireViewById<RecyclerView>(R.id.rcv_message)
            // the hit's row is in sight in the list
            val hit = await { shownText(hitRoom, "Line 03 walrus") }
            assertEquals(true, onScreen(list).contains(onScreen(hit).centerX(), onScreen(hit).centerY()))
            // mr1 writes while doctor1 reads at the hit, longer than the room's wait for its pages: it comes after the lines before it, not in their place
            settle(ChatMessageHelper.getScrollDelay(hitRoom) + 1000)
            write("Line 46")
            settle(1000)
            // a finger drags the list up (towards the newer messages) until the newest shows
            for (drag in 1..30) {
                if (shownText(hitRoom, "Line 46") != null) break
                UserSteps.dragList(list, -list.height / 8f)
            }
            await { shownText(hitRoom, "Line 46") }
            // every message once, oldest first, a date row ("-") above each day's
            val adapter = list.adapter as MessageListAdapter
            assertEquals(listOf("-", "Hello doctor, the new leaflet is ready.", "Thanks, please send it.", "hello", "-") + lines + "Line 46",
                (0 until adapter.itemCount).map { adapter.getMessageAt(it)!!.let { row -> if (row.type == 8) "-" else row.text } })
        } finally {
            server.stop()
        }
    }
}
