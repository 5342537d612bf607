/*
 * Opens a room from the room list, then opens its notification settings three times, each as a new
 * activity started from the room. Each check therefore reads a fresh screen, not the views it just
 * changed. settings wraps the tap, the open and a settle; sound finds a sound's row by name in the
 * settings list; checked reads that row's mark. Each change is followed by a settle before the
 * screen is opened again.
 */
package jp.syvemex.app.presentation.fragment.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Server

/**
 * doctor1 opens the Kita Pharma room from the Communication tab, then its notification settings:
 * notifications are on with the first sound; the sound picked from the list and the switch turned off
 * are the room's when its settings are opened again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class RoomNotificationJobTest {

    /**
     * Pre-order walk of the view tree: a view, then each child's subtree in child order.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun notificationsOfARoomAreSwitchedOff() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(3)!!.view)
            tap(await {
                views(main.window.decorView).firstOrNull {
                    // Matches the room's row itself, a shown direct child of the list, so the tap
                    // lands on a whole row.
                    it.isShown && it.parent is RecyclerView && it.findViewById<TextView>(R.id.tv_name_room)?.text == "Kita Pharma"
                }
            })
            // Implicit starts have no component and are skipped.
            val room = open(await { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } })
            settle(1000)

            fun settings(): Activity {
                tap(room.requireViewById<View>(R.id.btn_setting_alarm))
                return open(await { shadowOf(room).nextStartedActivity }).also { settle(1500) }
            }
            fun sound(screen: Activity, name: String) = await {
                // Only shown direct children of the sounds list count, so a name elsewhere on
                // screen is never taken for a row.
                views(screen.requireViewById(R.id.rcv_notify)).firstOrNull { it.isShown && it.parent is RecyclerView && it.findViewById<TextView>(R.id.tv_name_noti)?.text == name }
            }
            // A sound counts as chosen when its row's check mark is shown.
            fun checked(screen: Activity, name: String) = sound(screen, name).requireViewById<View>(R.id.img_checked).isShown
            val screen = settings()
            assertTrue(checked(screen, "Sound 1"))
            tap(sound(screen, "Sound 3"))
            settle(1500)
            val again = settings()
            // The newly picked sound is checked and the default is not, so only one sound is
            // marked.
            assertTrue(checked(again, "Sound 3") && !checked(again, "Sound 1"))
            val switch = again.requireViewById<CompoundButton>(R.id.swt_setting_noti)
            assertTrue(switch.isChecked)
            tap(switch)
            settle(1500)
            // A new settings screen must show the switch off.
            assertFalse(settings().requireViewById<CompoundButton>(R.id.swt_setting_noti).isChecked)
        } finally {
            // Stopped in finally, so a failed assertion still stops the server.
            server.stop()
        }
    }
}
