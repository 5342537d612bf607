/*
 * Checks that the Communication tab's unseen count for a room rises when another user posts there
 * while doctor1 has not opened it. After sign-in and the fourth footer tab, the test waits for the
 * seeded count of 2 on the Kita Pharma row, makes the server's chat take a send_message command
 * from user-2 for room-1, and waits for the count to read 3.
 */
package jp.syvemex.app.presentation.fragment.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Server

/** doctor1 on the Communication tab: a message mr1 sends to a room that is not open raises the room's unseen count. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class RoomUnseenJobTest {

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aMessageFromMr1RaisesTheUnseenCountOfTheClosedRoom() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(3)!!.view)
            // count() searches the tree anew on every call and gives null while the Kita Pharma
            // row is missing or hidden, so await keeps waiting.
            fun count() = views(main.window.decorView).firstOrNull {
                it.isShown && it.parent is RecyclerView && it.findViewById<TextView>(R.id.tv_name_room)?.text == "Kita Pharma"
            }?.requireViewById<TextView>(R.id.tv_number_message)?.text?.toString()
            await { count()?.takeIf { it == "2" } }
            // The request_id ends with the current time in milliseconds, so it differs from one
            // run to the next.
            server.chat().command(server.accounts().user("user-2"), JsonParser.parseString(
                """{"type":"send_message","room":"room-1","user":"ou-2","request_id":"ou-2${System.currentTimeMillis()}","event":{"type":0,"text":"At the lobby"}}"""
            ).asJsonObject)
            await { count()?.takeIf { it == "3" } }
        } finally {
            server.stop()
        }
    }
}
