/*
 * Signs in as mrmgr1, opens the side menu and taps its second row (adapter position 1), then opens
 * the staff screen that tap starts. The test waits until the rv_result text holds both seeded
 * names, taps the Suzuki Aya row, and waits for the started profile screen to show "Kita Pharma".
 */
package jp.syvemex.app.presentation.fragment.common

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.openSideMenu
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server

/** mrmgr1 manages its company's MRs: the side menu's second row lists the staff of its office that the server holds, and a row opens that MR's profile. */
@RunWith(RobolectricTestRunner::class)
class InnerStaffListJobTest {

    /**
     * Gathers the text of every TextView under a view, depth first; views that are neither
     * TextView nor ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun sideMenuOpensTheOfficeStaffList() {
        val server = Server.start(0)
        try {
            val main = signIn("mrmgr1", "Passw0rd!")
            val menu = openSideMenu(main)
            // Clearing earlier started activities makes the next read return the activity the menu
            // tap starts, not one left from sign-in.
            shadowOf(main).clearNextStartedActivities()
            tap(await { menu.findViewHolderForAdapterPosition(1) }.itemView)
            val staff = open(await { shadowOf(main).nextStartedActivity })
            val list = staff.requireViewById<RecyclerView>(R.id.rv_result)
            // containsAll lets other names be present and in any order; the row lookup after this
            // only sees the list's attached children.
            await { texts(list).takeIf { it.containsAll(listOf("Suzuki Aya", "Sato Ken")) } }
            // a row opens that MR's profile
            (0 until list.childCount).map { list.getChildAt(it) }.first { "Suzuki Aya" in texts(it) }.let(::tap)
            val profile = open(await { shadowOf(staff).nextStartedActivity })
            await { texts(profile.window.decorView).takeIf { "Kita Pharma" in it } }
        } finally {
            server.stop()
        }
    }
}
