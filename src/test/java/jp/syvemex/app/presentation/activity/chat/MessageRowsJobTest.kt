package jp.syvemex.app.presentation.activity.chat

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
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
import org.junit.Assert.assertEquals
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
 * Chat rows: mr1 has answered doctor1's seeded message with a reply and sent a picture and a file, doctor1
 * a file of his own. In the Kita Pharma room, her text, reply and picture show her name (the writer line) with her avatar
 * on the left and their times, her picture and the one doctor1 then sends are drawn (not the placeholder), both files
 * show their times and names; a tap on her picture opens the preview drawing it, a tap on her file opens it in a viewer, once, and sends nothing, a tap on her avatar her profile; a file he
 * picks and then drops by the back key is not sent, the room staying open. (A class of its own: a second sign-in in
 * MessageActivityTest's process finds the app state that the first one left.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class MessageRowsJobTest {

    /** A shown line of [row] with a width to be read in, by its id. */
    private fun line(row: View, id: Int) = row.findViewById<TextView>(id)?.takeIf { it.isShown && it.width > 0 }?.text?.toString().orEmpty()

    /** Whether [row] draws the (red) picture itself in the middle of its image [id], not the placeholder colour. */
    private fun drawsPicture(row: View, id: Int = R.id.image_attachment) = row.findViewById<View>(id)?.takeIf { it.isShown && it.width > 0 }?.let { v ->
        Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }.getPixel(v.width / 2, v.height / 2) == Color.RED } == true

    @Test
    fun roomRowsShowTheirWriterTimeAndFiles() {
        val server = Server.start(0)
        try {
            val file = { name: String -> """{"type":2,"attachment":{"file_id":"$name","name":"$name","size":${name.length},"mime-type":"application/pdf"}}""" }
            for (name in listOf("leaflet.pdf", "notes.pdf")) server.files().put("chat/room-1/$name", name.toByteArray(), "application/pdf", mapOf("name" to name))
            val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            // stored as the app's upload (v1/upload) stores a picture: the original and its thumbnail beside it, named by the file
            for (path in listOf("leaflet.png", "thumb_leaflet.png")) server.files().put("chat/room-1/$path", png, "image/png", mapOf("name" to "leaflet.png"))
            for ((i, sent) in listOf("ou-2" to """{"type":0,"text":"On my way","reply":{"message_id":"msg-2","office_user_id":"ou-1","office_id":"office-1","text":"Thanks, please send it."}}""",
                    "ou-2" to """{"type":2,"attachment":{"file_id":"leaflet.png","name":"leaflet.png","size":${png.size},"mime-type":"image/png","width":160,"height":120}}""",
                    "ou-2" to file("leaflet.pdf"), "ou-1" to file("notes.pdf")).withIndex())
                server.chat().command(server.accounts().user(if (sent.first == "ou-2") "user-2" else "user-1"), JsonParser.parseString(
                    """{"type":"send_message","room":"room-1","user":"${sent.first}","request_id":"${sent.first}$i","event":${sent.second}}""").asJsonObject)
            val room = openRoom(signIn("doctor1", "Passw0rd!"), "Kita Pharma")
            val list = room.requireViewById<RecyclerView>(R.id.rcv_message)
            fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
            fun fileRow(name: String) = rows().firstOrNull { line(it, R.id.tv_file_name) == name && line(it, R.id.tv_time_message).isNotEmpty() }
            val text = await { rows().firstOrNull { line(it, R.id.tv_message) == "hello" && line(it, R.id.tv_group_name).isNotEmpty() } }
            val reply = await { rows().firstOrNull { line(it, R.id.tv_message) == "On my way" && line(it, R.id.tv_group_name).isNotEmpty() } }
            val picture = await { rows().firstOrNull { drawsPicture(it) && line(it, R.id.tv_time_message).isNotEmpty() } }
            val files = listOf(await { fileRow("leaflet.pdf") }, await { fileRow("notes.pdf") })
            for (row in listOf(text, reply, picture, files[0])) {
                assertTrue(line(row, R.id.tv_group_name), line(row, R.id.tv_group_name).startsWith("Suzuki Aya"))
                assertTrue(row.requireViewById<View>(R.id.v_avatar_container).let { it.isShown && it.right <= list.width / 2 })
            }
            for (row in listOf(text, reply, picture) + files) assertTrue(line(row, R.id.tv_time_message), line(row, R.id.tv_time_message).matches(Regex("\\d{2}:\\d{2}")))
            // a tap on her picture opens the preview, drawing its pixels
            tap(picture.requireViewById(R.id.layoutContent))
            val preview = open(await { shadowOf(room).nextStartedActivity?.takeIf { it.component != null } })
            await { drawsPicture(preview.window.decorView, R.id.imv_image).takeIf { it } }
            // doctor1 sends a picture of her own (as RoomFilesJobTest's file): drawn once sent, as mr1's still is
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
            shadowOf(room.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_AUDIO)
            tap(room.requireViewById<View>(R.id.btnCamera))
            val pick = await { shadowOf(room).nextStartedActivityForResult }
            val own = java.io.File(room.cacheDir, "own.png").apply { writeBytes(png) }
            shadowOf(room).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(own)))
            settle(500)
            tap(room.requireViewById<View>(R.id.messageSendButton))
            settle(3000)
            await { rows().filter { drawsPicture(it) }.takeIf { it.size == 2 } }
            // he picks it again (the picker answering it as data and clip data, as some do) and presses back: the one file waiting
            // in the input is dropped unsent, the room stays open
            settle(500)
            tap(room.requireViewById<View>(R.id.btnCamera))
            shadowOf(room).receiveResult(await { shadowOf(room).nextStartedActivityForResult }.intent, android.app.Activity.RESULT_OK,
                Intent().setData(Uri.fromFile(own)).apply { clipData = android.content.ClipData.newRawUri(null, data) })
            val waiting = await { room.requireViewById<View>(R.id.file_preview).takeIf { it.isShown } }
            val shown = list.adapter!!.itemCount
            room.onBackPressed()
            settle(3000)
            assertFalse(room.isFinishing || waiting.isShown)
            assertEquals(shown, list.adapter!!.itemCount)
            shadowOf(room).clearNextStartedActivities()
            tap(files[0].requireViewById(R.id.layoutContent))
            val viewer = await { shadowOf(room).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
            assertTrue(viewer.dataString, viewer.dataString!!.contains("chat/room-1/leaflet.pdf"))
            // the tap sends nothing: mr1's file is not uploaded again as doctor1's, so its row gets no resend button
            settle(3000)
            assertFalse(fileRow("leaflet.pdf")!!.requireViewById<View>(R.id.imb_reload).isShown)
            // the list drawn again opens no second viewer
            list.adapter!!.notifyDataSetChanged()
            settle(1000)
            assertNull(shadowOf(room).nextStartedActivity)
            tap(fileRow("leaflet.pdf")!!.requireViewById(R.id.img_avatar))
            await { shadowOf(room).nextStartedActivity?.takeIf { it.component != null && it.action != Intent.ACTION_VIEW } }
        } finally {
            server.stop()
        }
    }
}
