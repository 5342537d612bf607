package jp.syvemex.app.presentation.fragment.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Server

/**
 * doctor1 opens the Kita Pharma room, opens the stamp panel, picks the first stamp of the seeded group
 * and sends it: the stamp shows in the room and on the panel's recent tab, and again when the room is opened anew
 * from the server's messages; the room made anew by the system still offers the group's stamps to pick.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class RoomStampJobTest {

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun stampRow(screen: Activity): View? {
        val list = screen.requireViewById<RecyclerView>(R.id.rcv_message)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle(100)
        return views(list).firstOrNull { it.id == R.id.img_stamp && it.isShown }
    }

    /** The shown stamp grid with stamps in it: the recent tab's (beside its tv_empty) or a group's. */
    private fun grid(screen: Activity, recent: Boolean) = views(screen.requireViewById(R.id.stamp_viewpager)).firstOrNull {
        it is RecyclerView && it.isShown && it.childCount > 0 && ((it.parent as View).findViewById<View>(R.id.tv_empty) != null) == recent
    } as RecyclerView?

    @Test
    fun pickedStampIsSentAndShown() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(3)!!.view)
            tap(await {
                views(main.window.decorView).firstOrNull {
                    it.isShown && it.parent is RecyclerView && it.findViewById<TextView>(R.id.tv_name_room)?.text == "Kita Pharma"
                }
            })
            val intent = await { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } }
            val room = open(intent)
            settle(1000)
            tap(room.requireViewById<View>(R.id.btnStamp))
            val tabs = await { room.findViewById<TabLayout>(R.id.stamp_tabs)?.takeIf { it.tabCount == 2 && it.getTabAt(1)!!.view.width > 0 } }
            tap(tabs.getTabAt(1)!!.view)
            tap(await { grid(room, false) }.getChildAt(0))
            tap(room.requireViewById<View>(R.id.messageSendButton))
            await { stampRow(room) }
            tap(tabs.getTabAt(0)!!.view)
            await { grid(room, true) }
            await { stampRow(open(intent)) }
            // with the stamp panel open, the room made anew by the system (as on turning the screen) still shows the
            // group's stamps, and a pick readies Send
            val controller = Robolectric.buildActivity(room.javaClass, intent).setup().also { settle(1000) }
            tap(controller.get().requireViewById<View>(R.id.btnStamp))
            val stampTabs = { a: Activity -> await { a.findViewById<TabLayout>(R.id.stamp_tabs)?.takeIf { it.tabCount == 2 && it.getTabAt(1)!!.view.width > 0 } } }
            stampTabs(controller.get())
            val turned = controller.recreate().get().also { settle(1000) }
            tap(turned.requireViewById<View>(R.id.btnStamp))
            tap(stampTabs(turned).getTabAt(1)!!.view)
            tap(await { grid(turned, false) }.getChildAt(0))
            assertTrue(turned.requireViewById<View>(R.id.messageSendButton).isEnabled)
        } finally {
            server.stop()
        }
    }
}
