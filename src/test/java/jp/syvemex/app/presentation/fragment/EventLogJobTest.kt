/*
 * Signs doctor1 in against a local test server with the app's jackfruit mode switched on, finds
 * the side menu row whose visible texts include "Event Log", taps it, and checks that the started
 * screen shows both "Send" and "Receive". The server is stopped in finally whatever the outcome.
 */
package jp.syvemex.app.presentation.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppEnvironment
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.openSideMenu
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tapMenuRow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server

/** In the jackfruit environment doctor1's side menu has an "Event Log" row; it opens the event log with its two tabs. */
@RunWith(RobolectricTestRunner::class)
class EventLogJobTest {

    /**
     * Collects the texts of visible TextViews below a view, depth first; a parent that is not
     * VISIBLE drops its whole subtree.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theEventLogRowOpensTheEventLog() {
        val server = Server.start(0)
        try {
            // the mode the app takes from a jackfruit base URL
            AppEnvironment::class.java.getDeclaredField("jackfruitMode").apply { isAccessible = true }.set(AppEnvironment, true)
            val main = signIn("doctor1", "Passw0rd!")
            val menu = openSideMenu(main)
            // Each position is scrolled to and settled before it is read, because its holder
            // exists only once laid out; first throws if no row matches.
            val row = (0 until menu.adapter!!.itemCount).first { p ->
                menu.scrollToPosition(p).also { settle(100) }
                menu.findViewHolderForAdapterPosition(p)?.itemView?.let { "Event Log" in texts(it) } == true
            }
            // Clearing the started activities makes the awaited one the activity this tap starts,
            // not one left over from sign-in.
            shadowOf(main).clearNextStartedActivities()
            tapMenuRow(menu, row)
            val log = open(await { shadowOf(main).nextStartedActivity })
            assertTrue(texts(log.window.decorView).containsAll(listOf("Send", "Receive")))
        } finally {
            server.stop()
        }
    }
}
