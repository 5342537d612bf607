package jp.syvemex.app.presentation.fragment.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.openRoom
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Server

/** mr1 has sent a file into the Kita Pharma room; doctor1 attaches one too (no viewer opens unasked), and finds both in the room's attached files. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class RoomFilesJobTest {

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun sentFileIsListed() {
        val server = Server.start(0)
        try {
            val bytes = "leaflet".toByteArray()
            server.files().put("chat/room-1/file-20", bytes, "application/pdf", mapOf("name" to "leaflet.pdf"))
            server.chat().command(server.accounts().user("user-2"), JsonParser.parseString(
                """{"type":"send_message","room":"room-1","user":"ou-2","request_id":"ou-21","event":{"type":0,
                "attachment":{"file_id":"file-20","name":"leaflet.pdf","size":${bytes.size},"mime-type":"application/pdf"}}}"""
            ).asJsonObject)
            val room = openRoom(signIn("doctor1", "Passw0rd!"), "Kita Pharma")
            settle(1000)
            val rows = room.requireViewById<RecyclerView>(R.id.rcv_message).adapter!!
            val shown = rows.itemCount
            shadowOf(room.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_AUDIO)
            tap(room.requireViewById<View>(R.id.btnCamera))
            val pick = await { shadowOf(room).nextStartedActivityForResult }
            shadowOf(room).clearNextStartedActivities()
            val notes = java.io.File(room.cacheDir, "notes.pdf").apply { writeText("%PDF notes") }
            shadowOf(room).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(notes)))
            await { rows.itemCount.takeIf { it > shown } }
            settle(3000)
            // the upload's success opens no viewer: only a tap on the file does
            assertNull(shadowOf(room).nextStartedActivity)
            tap(room.requireViewById<View>(R.id.btn_attachment))
            val files = open(await { shadowOf(room).nextStartedActivity })
            for (name in listOf("leaflet.pdf", "notes.pdf"))
                await { views(files.requireViewById(R.id.rv_attach_file)).firstOrNull { (it as? TextView)?.text == name && it.isShown } }
        } finally {
            server.stop()
        }
    }
}
