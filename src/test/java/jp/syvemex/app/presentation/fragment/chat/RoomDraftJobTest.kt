package jp.syvemex.app.presentation.fragment.chat

import android.app.Activity
import android.app.Instrumentation
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.openRoom
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.swipeLeft
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.views
import jp.syvemex.app.presentation.widget.CommonToolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.Server

/**
 * Chat room draft: doctor1 (whose office writes from templates) fills the Kita Pharma room's input from a
 * template, pauses and leaves it unsent; the room opened again has it in the input. A line typed after a left swipe on
 * mr1's "hello" comes back with the reply bar quoting her; once sent, the room opened again has an empty input and the
 * sent line is a reply quoting her (kept so by the server).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class RoomDraftJobTest {

    @Test
    fun unsentTextIsInTheInputWhenTheRoomIsOpenedAgain() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            var room: Activity = openRoom(main, "Kita Pharma")
            fun input() = room.requireViewById<TextView>(R.id.messageInput)
            // left (by the back arrow, Android pausing and destroying the room) after a typing pause, or at once
            fun reopen(pause: Long = 3500) {
                settle(pause); tap(views(room.window.decorView).filterIsInstance<CommonToolbar>().single().let { bar -> (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton } })
                Instrumentation().run { callActivityOnPause(room); callActivityOnDestroy(room) }; settle(1000); room = openRoom(main, "Kita Pharma"); settle(1500)
            }
            // doctor1's office writes from templates: the input is filled from the picked one, its field given
            settle(1000)
            tap(room.requireViewById<View>(R.id.btnTemplate))
            val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.view_yes) != null } }
            tap((views(dialog.window!!.decorView).first { (it as? TextView)?.text == "Visit request" }.parent as View?)!!)
            tap(dialog.findViewById<View>(R.id.view_yes)!!)
            val toEdit = await { shadowOf(room).nextStartedActivity?.takeIf { it.component?.className?.endsWith("EditTemplateActivity") == true } }
            val edit = open(toEdit)
            settle(1500)
            val template = edit.requireViewById<TextView>(R.id.tv_template)
            (template.text as Spanned).getSpans(0, template.text.length, ClickableSpan::class.java).single().onClick(template)
            await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<EditText>(R.id.edt_content) }.setText("Dec 20")
            tap(await { ShadowDialog.getLatestDialog().findViewById<View>(R.id.view_yes)?.takeIf { it.width > 0 } })
            tap(views(edit.window.decorView).filterIsInstance<CommonToolbar>().single().menu.getItem(0).actionView!!)
            await { edit.takeIf { it.isFinishing } }
            shadowOf(room).receiveResult(toEdit, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
            reopen()
            assertEquals("Could we meet on Dec 20?", input().text.toString())

            // a reply picked, and a line typed after the text
            val list = room.requireViewById<RecyclerView>(R.id.rcv_message)
            swipeLeft(list, await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> views(r).any { (it as? TextView)?.text?.toString() == "hello" } } })
            input().append(" At noon.")
            reopen(0)
            assertEquals("Could we meet on Dec 20? At noon.", input().text.toString())
            val bar = room.requireViewById<View>(R.id.layout_input).requireViewById<View>(R.id.layout_reply)
            assertEquals(listOf("Suzuki Aya", "hello"), await { listOf(R.id.tv_name, R.id.tv_message).map { bar.requireViewById<TextView>(it) }
                .takeIf { bar.isShown && it.all { t -> t.isShown && t.text.isNotEmpty() } } }.map { it.text.toString() })

            tap(room.requireViewById(R.id.messageSendButton))
            reopen(0)
            assertEquals(listOf("", false), listOf(input().text.toString(), room.requireViewById<View>(R.id.layout_input).requireViewById<View>(R.id.layout_reply).isShown))
            val rows = room.requireViewById<RecyclerView>(R.id.rcv_message)
            assertEquals(listOf("Suzuki Aya", "hello"), await { (0 until rows.childCount).map(rows::getChildAt).firstOrNull { r -> views(r).any { (it as? TextView)?.text?.toString() == "Could we meet on Dec 20? At noon." } }
                ?.let { r -> listOf(R.id.tv_name, R.id.tv_message_reply).map { r.findViewById<TextView>(it)?.takeIf { t -> t.isShown }?.text?.toString() } }?.takeIf { q -> q.all { !it.isNullOrEmpty() } } })
        } finally {
            server.stop()
        }
    }
}
