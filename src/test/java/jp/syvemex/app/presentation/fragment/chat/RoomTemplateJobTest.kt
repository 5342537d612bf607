/*
 * Drives doctor1 through the chat room's template flow against a local Server. After sign-in, the
 * fourth footer tab and the Kita Pharma row lead to the room activity, whose template dialog has
 * "Visit request" picked and confirmed. The room then starts EditTemplateActivity, where the
 * template's one clickable placeholder opens a dialog whose text field fills it, and the toolbar's
 * first action finishes the editor. The editor's result code and intent are handed to the room
 * with receiveResult, after which the room's input must hold the filled text and sending it must
 * put that text in the message list.
 */
package jp.syvemex.app.presentation.fragment.chat

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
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
 * doctor1 opens the Kita Pharma room, taps the template button and picks the CHAT template; in the
 * editor its field is filled and Done hands the text back to the room's input, which sends it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class RoomTemplateJobTest {

    /**
     * Flattens a view tree depth first into one list: the view itself, then every descendant; a
     * view that is not a ViewGroup yields only itself.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun pickedTemplateIsFilledAndSent() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(3)!!.view)
            tap(await {
                // The row is matched as a shown direct child of a RecyclerView whose tv_name_room
                // reads "Kita Pharma", so the tap hits the whole row and not just its name text.
                views(main.window.decorView).firstOrNull {
                    it.isShown && it.parent is RecyclerView && it.findViewById<TextView>(R.id.tv_name_room)?.text == "Kita Pharma"
                }
            })
            // The takeIf drops started intents with no component, so only the explicit intent
            // naming the room activity is opened.
            val room = open(await { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } })
            settle(1000)
            tap(room.requireViewById<View>(R.id.btnTemplate))
            // The template dialog is told apart from other dialogs by its view_yes button, and it
            // must already be showing.
            val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.view_yes) != null } }
            // The "Visit request" label is a TextView inside its row, so its parent is tapped to
            // select the row; first throws if no such label is on the dialog.
            tap((views(dialog.window!!.decorView).first { (it as? TextView)?.text == "Visit request" }.parent as View?)!!)
            tap(dialog.findViewById<View>(R.id.view_yes)!!)
            // Only an intent whose class name ends in EditTemplateActivity is accepted; it is kept
            // as toEdit because receiveResult below must be given the same intent.
            val toEdit = await { shadowOf(room).nextStartedActivity?.takeIf { it.component?.className?.endsWith("EditTemplateActivity") == true } }
            val edit = open(toEdit)
            settle(1500)
            val template = edit.requireViewById<TextView>(R.id.tv_template)
            assertEquals("Could we meet on {一行テキスト}?", template.text.toString())
            (template.text as Spanned).getSpans(0, template.text.length, ClickableSpan::class.java).single().onClick(template)
            // The line above clicks the template text's one ClickableSpan directly (single fails
            // on zero or several spans), which opens the dialog holding edt_content.
            val field = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<EditText>(R.id.edt_content) }
            field.setText("Dec 20")
            // The yes button is tapped only once it has been laid out with a width above zero.
            tap(await { ShadowDialog.getLatestDialog().findViewById<View>(R.id.view_yes)?.takeIf { it.width > 0 } })
            // The editor's only CommonToolbar is found in its window, and the action view of its
            // first menu item acts as Done.
            tap(views(edit.window.decorView).filterIsInstance<CommonToolbar>().single().menu.getItem(0).actionView!!)
            await { edit.takeIf { it.isFinishing } }
            // Once the editor is finishing, its result code and intent reach the room as the
            // answer to toEdit, e.g. "Dec 20" in place of the braced placeholder gives "Could we
            // meet on Dec 20?".
            shadowOf(room).receiveResult(toEdit, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
            assertEquals("Could we meet on Dec 20?", room.requireViewById<TextView>(R.id.messageInput).text.toString())
            tap(room.requireViewById<View>(R.id.messageSendButton))
            await { views(room.requireViewById(R.id.rcv_message)).firstOrNull { (it as? TextView)?.text?.toString() == "Could we meet on Dec 20?" } }
        } finally {
            // Stopping the server in finally runs even when a step or an assertion throws.
            server.stop()
        }
    }
}
