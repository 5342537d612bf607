package jp.syvemex.app.presentation.activity.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Server

/**
 * mr1 has answered doctor1's seeded message with a reply and sent an image; in the Kita Pharma room, her text and her
 * reply show her name (the writer line) with her avatar on the left, and the reply and the image their times. (A class
 * of its own: a second sign-in in MessageActivityTest's process finds the app state that the first one left.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class ReceivedMessageRowsTest {

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** A shown line of [row] with a width to be read in, by its id. */
    private fun line(row: View, id: Int) = row.findViewById<TextView>(id)?.takeIf { it.isShown && it.width > 0 }?.text?.toString().orEmpty()

    @Test
    fun receivedRowsShowTheirWriterAndTime() {
        val server = Server.start(0)
        try {
            for (event in listOf("""{"type":0,"text":"On my way","reply":{"message_id":"msg-2","office_user_id":"ou-1","office_id":"office-1","text":"Thanks, please send it."}}""",
                    """{"type":2,"attachment":{"file_id":"file-30","name":"leaflet.png","size":120,"mime-type":"image/png","width":64,"height":48}}"""))
                server.chat().command(server.accounts().user("user-2"), JsonParser.parseString(
                    """{"type":"send_message","room":"room-1","user":"ou-2","request_id":"ou-2${event.length}","event":$event}""").asJsonObject)
            val main = signIn("doctor1", "Passw0rd!")
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(3)!!.view)
            var room: View = await { views(main.window.decorView).firstOrNull { it.isShown && it.id == R.id.tv_name_room && (it as TextView).text.toString() == "Kita Pharma" } }
            while (room.parent !is RecyclerView) room = room.parent as View
            tap(room)
            val list = open(await { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } }).requireViewById<RecyclerView>(R.id.rcv_message)
            fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
            val text = await { rows().firstOrNull { line(it, R.id.tv_message) == "hello" && line(it, R.id.tv_group_name).isNotEmpty() } }
            val reply = await { rows().firstOrNull { line(it, R.id.tv_message) == "On my way" && line(it, R.id.tv_group_name).isNotEmpty() } }
            val image = await { rows().firstOrNull { it.findViewById<View>(R.id.image_attachment)?.isShown == true && line(it, R.id.tv_time_message).isNotEmpty() } }
            for (row in listOf(text, reply)) {
                assertTrue(line(row, R.id.tv_group_name), line(row, R.id.tv_group_name).startsWith("Suzuki Aya"))
                assertTrue(row.requireViewById<View>(R.id.v_avatar_container).let { it.isShown && it.right <= list.width / 2 })
            }
            for (row in listOf(reply, image)) assertTrue(line(row, R.id.tv_time_message), line(row, R.id.tv_time_message).matches(Regex("\\d{2}:\\d{2}")))
        } finally {
            server.stop()
        }
    }
}
