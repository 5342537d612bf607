/*
 * Walks one user through creating, renaming and leaving a room across activities that Robolectric
 * does not start on its own. Each started intent is taken from the starting activity's shadow and
 * opened by hand. forResult carries a finished activity's result back to the one that asked. The
 * local tap climbs to the nearest ancestor that accepts the tap, so a label found by text can be
 * passed straight in. After each change the room list in main is checked too, as the other place
 * the room's name appears.
 */
package jp.syvemex.app.presentation.fragment.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps
import jp.syvemex.app.UserSteps.await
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
import org.robolectric.shadows.ShadowDialog
import server.Server

/**
 * doctor1 makes a room with mr1 from the room list's "+" (a linked MR of Kita Pharma): it opens and
 * is listed. Renamed from its settings, with a staff member added, the open room and its row take
 * the new name and the settings open again on three members; left, the room closes and its row goes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class RoomCreateJobTest {

    /**
     * Pre-order walk of the view tree: a view, then each child's subtree in child order.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun tap(v: View) {
        var p: View? = v
        // UserSteps.tap reports whether the view took the tap; on false the parent is tried, and
        // the loop ends quietly at the root if none does.
        while (p != null && !UserSteps.tap(p)) p = p.parent as? View
    }

    /**
     * Exact text match on the first shown TextView in tree order; null when none matches yet,
     * which lets await keep polling.
     */
    private fun text(root: View, text: String) = views(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }

    /**
     * Names of the shown list rows in tree order, skipping rows without a room name.
     */
    private fun rooms(main: Activity) = views(main.window.decorView).filter { it.isShown && it.parent is RecyclerView }
        .mapNotNull { it.findViewById<TextView>(R.id.tv_name_room)?.text?.toString()?.takeIf { n -> n.isNotEmpty() } }

    /** Starts [a]'s next activity for a result, lets [act] finish it there, and hands its result back. */
    private fun forResult(a: Activity, act: (Activity) -> Unit) {
        val start = await { shadowOf(a).nextStartedActivityForResult }
        // Drops any other queued starts so a later await on a sees only new ones.
        shadowOf(a).clearNextStartedActivities()
        val b = open(start.intent)
        act(b)
        // The result is read only after b is finishing, since its code and intent are final by
        // then.
        await { b.isFinishing.takeIf { it } }
        // Delivers b's result to a against the same intent it was started with.
        shadowOf(a).receiveResult(start.intent, shadowOf(b).resultCode, shadowOf(b).resultIntent)
        settle(1000)
    }

    /** The confirmation's yes button, once the dialog is laid out. */
    private fun yes() = await { ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_alert_yes).takeIf { it.width > 0 } }

    /** The member toggle on the picker's row for [name]. */
    private fun memberOf(picker: Activity, name: String): View {
        // Matches the person's name view, then climbs until its parent is the RecyclerView, so the
        // toggle taken is in that person's row and not another's.
        var r: View = await { views(picker.window.decorView).firstOrNull { it.isShown && it.id == R.id.tv_name && (it as TextView).text == name } }
        while (r.parent !is RecyclerView) r = r.parent as View
        return r.requireViewById(R.id.btn_member)
    }

    @Test
    fun roomWithALinkedMrIsMadeRenamedAndLeft() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(3)!!.view)
            tap(await { views(main.window.decorView).firstOrNull { it.id == R.id.imv_plus && it.isShown } })
            tap(await { text(ShadowDialog.getLatestDialog().window!!.decorView, "New room with MRs") })
            // Starts without a component are skipped, so only an explicit start of an activity
            // opens here.
            val edit = open(await { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } })
            tap(edit.requireViewById<View>(R.id.btn_select_dr))
            // Nested forResult: the picker first asks the office list for a result, and only then
            // is its own result handed back to edit.
            forResult(edit) { picker ->
                tap(picker.requireViewById<View>(R.id.layout_select_department))
                forResult(picker) { offices -> tap(await { text(offices.window.decorView, "Kita Pharma") }) }
                tap(memberOf(picker, "Suzuki Aya"))
                tap(picker.requireViewById<View>(R.id.btn_complete))
            }
            // Text is set directly rather than typed.
            edit.requireViewById<TextView>(R.id.edit_room_name).text = "Plan talk"
            tap(edit.requireViewById<View>(R.id.btn_complete))
            val room = open(await { shadowOf(edit).nextStartedActivity })
            assertEquals("Plan talk", room.requireViewById<TextView>(R.id.tv_title_toolbar).text.toString())
            await { rooms(main).takeIf { "Plan talk" in it } }

            // findViewById stays null until the room shows the button, which keeps await polling.
            tap(await { room.findViewById<View>(R.id.btn_edit_group) })
            val rename = open(await { shadowOf(room).nextStartedActivity })
            rename.requireViewById<TextView>(R.id.edit_room_name).text = "Plan review"
            tap(rename.requireViewById<View>(R.id.btn_select_member))
            forResult(rename) { staff ->
                tap(memberOf(staff, "Tanaka Yui"))
                tap(staff.requireViewById<View>(R.id.btn_complete))
            }
            tap(rename.requireViewById<View>(R.id.btn_complete))
            // yes waits for the dialog to be laid out, since a zero-width button would not take
            // the tap.
            tap(yes())
            await { room.requireViewById<TextView>(R.id.tv_title_toolbar).text.takeIf { it == "Plan review" } }
            await { rooms(main).takeIf { "Plan review" in it } }
            // the room's settings open again on its three members
            await {
                tap(room.requireViewById<View>(R.id.btn_edit_group))
                open(await { shadowOf(room).nextStartedActivity }).also { it.finish() }.requireViewById<TextView>(R.id.tv_number_member).text.takeIf { it == "3" }
            }
            tap(room.requireViewById<View>(R.id.btn_leave_group))
            tap(yes())
            // Leaving is confirmed by the room finishing, then by its row leaving the list.
            await { room.isFinishing.takeIf { it } }
            await { rooms(main).takeIf { "Plan review" !in it } }
        } finally {
            // In finally, so a failed assertion still stops the server.
            server.stop()
        }
    }
}
