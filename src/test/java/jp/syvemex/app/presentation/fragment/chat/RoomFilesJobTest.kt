package jp.syvemex.app.presentation.fragment.chat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.github.chrisbanes.photoview.PhotoView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.drawsPhoto
import jp.syvemex.app.UserSteps.onScreen
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.openRoom
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.presentation.widget.AttachmentView
import jp.syvemex.app.presentation.widget.CommonToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.Server

/** mr1 has sent a file into the Kita Pharma room; doctor1 attaches a PDF, a picture and a video, each shown in the input until sent (no viewer opens unasked), finds them in the room's attached files and opens them there. */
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
            shadowOf(room.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // doctor1 picks a file from the input's camera button: a PDF, a red|blue picture, a video; each waits in the input until Send
            val input = room.requireViewById<View>(R.id.file_preview)
            fun pick(file: java.io.File) {
                tap(room.requireViewById<View>(R.id.btnCamera))
                val pick = await { shadowOf(room).nextStartedActivityForResult }
                shadowOf(room).clearNextStartedActivities()
                shadowOf(room).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
                await { input.takeIf { it.isShown && it.height > 0 } }
            }
            fun send(file: java.io.File) {
                val before = rows.itemCount
                pick(file)
                settle(500)
                tap(room.requireViewById<View>(R.id.messageSendButton))
                await { rows.itemCount.takeIf { it > before } }
                settle(3000)
            }
            send(java.io.File(room.cacheDir, "notes.pdf").apply { writeText("%PDF notes") })
            val chart = java.io.File(room.cacheDir, "chart.png")
            chart.outputStream().use { Bitmap.createBitmap(IntArray(1200) { if (it % 40 < 20) Color.RED else Color.BLUE }, 40, 30, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, it) }
            // the picked picture shows in the input with its own pixels, its remove button on it; a remove drops it unsent
            val sentCount = rows.itemCount
            pick(chart)
            val photo = await { views(input).firstOrNull { it.id == R.id.iv_preview && drawsPhoto(it) } }
            val remove = views(input).first { it.id == R.id.iv_remove }
            assertTrue(onScreen(photo).contains(onScreen(remove)))
            val sendWord = room.requireViewById<TextView>(R.id.messageSendButton)
            val waiting = sendWord.currentTextColor
            tap(remove)
            await { input.takeIf { !it.isShown } }
            // with nothing to send, Send can't be tapped and is drawn so (not in the colour it has with a file waiting)
            assertNotEquals(waiting, sendWord.currentTextColor)
            settle(1000)
            assertEquals(sentCount, rows.itemCount)
            send(chart)
            send(java.io.File(room.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) })
            // the upload's success opens no viewer: only a tap on the file does
            assertNull(shadowOf(room).nextStartedActivity)
            tap(room.requireViewById<View>(R.id.btn_attachment))
            val files = open(await { shadowOf(room).nextStartedActivity })
            val row = { name: String -> await { views(files.requireViewById(R.id.rv_attach_file)).firstOrNull { (it as? TextView)?.text == name && it.isShown } }
                .let { var r: View = it; while (r.parent !is RecyclerView) r = r.parent as View; r } }
            for (name in listOf("leaflet.pdf", "notes.pdf", "clip.mp4")) row(name)
            // the picture's row draws its own pixels; a tap opens the preview at it, at the video, or asks to download the PDF
            await { row("chart.png").requireViewById<View>(R.id.imv_file_type).takeIf(::drawsPhoto) }
            val preview = { name: String -> tap(row(name).requireViewById(R.id.view_attachment))
                open(await { shadowOf(files).nextStartedActivity }).also { p -> await<String> { p.requireViewById<CommonToolbar>(R.id.toolbar).titleText?.takeIf { it == name } } } }
            preview("chart.png").let { p -> await { views(p.window.decorView).firstOrNull { it is PhotoView && drawsPhoto(it) } }; p.finish() }
            preview("clip.mp4").let { p -> val page = await { views(p.window.decorView).firstOrNull { it is AttachmentView && it.isShown && it.width > 0 } }
                page.draw(Canvas(Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)))
                tap(page)  // the video's page hands its URL on to a player
                assertEquals(android.content.Intent.ACTION_VIEW, shadowOf(p).nextStartedActivity?.action); p.finish() }
            tap(row("leaflet.pdf").requireViewById(R.id.view_attachment))
            await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && views(it.window!!.decorView).any { v -> (v as? TextView)?.text == files.getString(R.string.COMMON_MESSAGE_DOWNLOAD) } } }
        } finally {
            server.stop()
        }
    }
}
