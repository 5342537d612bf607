package jp.syvemex.app.presentation.activity.chat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Server

/**
 * Files in a chat room (jobs 14/20; its own class, as a second sign-in in MessageActivityTest's run finds the first
 * one's session): mr1's file and doctor1's own show their name and time, mr1's its writer too; a tap on mr1's opens
 * the file in a viewer, once, and sends nothing; her avatar opens her profile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class RoomFileRowJobTest {

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The room's row (a child of the message list) that shows [text]. */
    private fun row(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }
        .first { r -> views(r).any { it is TextView && it.text.toString() == text } }

    @Test
    fun filesInTheRoomShowTheirNameAndOpenOnATap() {
        val server = Server.start(0)
        try {
            for ((user, ou, file) in listOf(Triple("user-2", "ou-2", "leaflet.pdf"), Triple("user-1", "ou-1", "notes.pdf"))) {
                server.files().put("chat/room-1/$file", file.toByteArray(), "application/pdf", mapOf("name" to file))
                server.chat().command(server.accounts().user(user), JsonParser.parseString(
                    """{"type":"send_message","room":"room-1","user":"$ou","request_id":"${ou}1","event":{"type":2,
                    "attachment":{"file_id":"$file","name":"$file","size":${file.length},"mime-type":"application/pdf"}}}""").asJsonObject)
            }
            val main = signIn("doctor1", "Passw0rd!")
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(3)!!.view)
            var roomRow: View = await { views(main.window.decorView).firstOrNull { it.isShown && it.id == R.id.tv_name_room && (it as TextView).text.toString() == "Kita Pharma" } }
            while (roomRow.parent !is RecyclerView) roomRow = roomRow.parent as View
            tap(roomRow)
            val room = open(await { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } })
            val list = room.requireViewById<RecyclerView>(R.id.rcv_message)
            for ((file, writer) in listOf("leaflet.pdf" to "Suzuki Aya（Kita Pharma）", "notes.pdf" to null)) await {
                views(list).filterIsInstance<TextView>().firstOrNull { it.isShown && it.width > 0 && it.text.toString() == file }?.let { row(list, file) }
                    ?.takeIf { r -> r.requireViewById<TextView>(R.id.tv_time_message).let { it.isShown && it.text.isNotEmpty() } }
                    ?.takeIf { r -> writer == null || r.requireViewById<TextView>(R.id.tv_group_name).let { it.isShown && it.text.toString() == writer } }
            }
            shadowOf(room).clearNextStartedActivities()
            tap(row(list, "leaflet.pdf").requireViewById(R.id.layoutContent))
            val viewer = await { shadowOf(room).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
            assertTrue(viewer.dataString, viewer.dataString!!.contains("chat/room-1/leaflet.pdf"))
            // the tap sends nothing: mr1's file is not uploaded again as doctor1's, so its row gets no resend button
            settle(3000)
            assertFalse(row(list, "leaflet.pdf").requireViewById<View>(R.id.imb_reload).isShown)
            // the list drawn again opens no second viewer; a tap on the writer's avatar opens her profile
            list.adapter!!.notifyDataSetChanged()
            settle(1000)
            assertNull(shadowOf(room).nextStartedActivity)
            tap(row(list, "leaflet.pdf").requireViewById(R.id.img_avatar))
            await { shadowOf(room).nextStartedActivity?.takeIf { it.component != null && it.action != Intent.ACTION_VIEW } }
        } finally {
            server.stop()
        }
    }
}
