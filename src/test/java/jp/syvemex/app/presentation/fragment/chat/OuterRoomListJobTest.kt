/*
 * Drives the Communication tab's room list under Robolectric against a local server and checks
 * both the screen and the server's own chat list. views flattens the view tree, and rows narrows
 * it to named room rows in top-to-bottom order. After each pin tap the test polls the server until
 * it agrees, then settles before reading the list order again. That way the order assertion
 * follows the stored pin state rather than racing it.
 */
package jp.syvemex.app.presentation.fragment.chat

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppEnvironment
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Server

/**
 * From the launcher, doctor1 opens the Communication tab: the rooms show their last message and
 * unseen count; a tap on a room's pin pins it on the server and lists it first, a second tap
 * unpins it and offers an undo, which pins it again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class OuterRoomListJobTest {

    /**
     * Pre-order walk: the view itself, then each child's subtree in child-index order; a
     * non-ViewGroup yields only itself.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The shown room rows, in order, by name. */
    private fun rows(main: Activity) = views(main.window.decorView).filter {
        // Only shown direct children of a RecyclerView with a non-empty room name count; the map
        // keeps the sortedBy order, so keys.first() is the topmost row.
        it.isShown && it.parent is RecyclerView && !it.findViewById<TextView>(R.id.tv_name_room)?.text.isNullOrEmpty()
    }.sortedBy { it.top }.associateBy { it.requireViewById<TextView>(R.id.tv_name_room).text.toString() }

    @Test
    fun roomsShowUnseenCountsAndArePinnedAndUnpinnedWithUndo() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            // getTabAt returns null for an index past the tab count, which the !! turns into an
            // immediate failure.
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(3)!!.view)
            val room = await { rows(main)["Kita Pharma"] }
            assertEquals("hello", room.requireViewById<TextView>(R.id.tv_message).text.toString())
            assertEquals("2", room.requireViewById<TextView>(R.id.tv_number_message).text.toString())

            // The id stored by signIn is sent as the Bearer token, so the query below is made as
            // the signed-in user.
            val token = AppEnvironment.instance.application.networkModule.oauthRepository.getStoredLoginId().blockingFirst()
            val list = Request.Builder().header("Authorization", "Bearer $token")
                .url(server.url() + "api/dr/ch/chats/list?officeUserId=ou-1&roomType=OUTSIDE,CUSTOMER&skip=0&size=10").build()
            // Each call builds a new Call from the same Request, so every poll reads the server's
            // current state; first throws if room-1 is absent.
            fun pinned() = JsonParser.parseString(OkHttpClient().newCall(list).execute().body!!.string()).asJsonObject
                .getAsJsonArray("roomInfos").first { it.asJsonObject["roomId"].asString == "room-1" }.asJsonObject["isPinned"].asBoolean

            tap(room.requireViewById<View>(R.id.iv_pin))
            // takeIf turns false into null, so await gets a value only once the server reports the
            // room pinned.
            await { pinned().takeIf { it } }
            settle(500)
            // The row's view is looked up again by name below, since the list was reordered after
            // the pin.
            assertEquals("Kita Pharma", rows(main).keys.first())

            tap(rows(main).getValue("Kita Pharma").requireViewById<View>(R.id.iv_pin))
            await { (!pinned()).takeIf { it } }
            settle(500)
            assertTrue(main.requireViewById<View>(R.id.layout_confirm_un_pin).isShown)
            // the undo is clear of the main screen's Invite button (it stood under it at the foot)
            val onScreen = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
            assertTrue(!Rect.intersects(onScreen(main.requireViewById(R.id.tv_un_pin_undo)), onScreen(main.requireViewById(R.id.bt_invite_qr))))
            tap(main.requireViewById<View>(R.id.tv_un_pin_undo))
            await { pinned().takeIf { it } }
        } finally {
            server.stop()
        }
    }
}
