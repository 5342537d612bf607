/*
 * Drives the calendar's reference picker through the app's own screens, against a server that is
 * started before each test and stopped after it. The test signs doctor1 in, selects the fifth
 * footer tab, opens the reference list and its first entry, and checks that the third staff row is
 * not yet selected. It then selects that row, closes the picker and reopens it to confirm the row
 * is still marked.
 */
package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.presentation.adapter.holder.calendar.daily.CalendarSearchStaffViewHolder
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import java.util.Calendar

/** The calendar tab's references button, as doctor1 runs it from the launcher. */
@RunWith(RobolectricTestRunner::class)
class DailyReferencesJobTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    /** The references button: doctor1 adds provisional1's shared calendar (named as her profile names her) to the day view; the server keeps it. */
    @Test
    fun dailyReferencesAreChosenAndKept() {
        val main = signIn("doctor1", "Passw0rd!")
        main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(4)!!.select()
        settle(2000)
        // Both openings go through this helper, so the second look reaches the staff rows by the
        // same taps; the list is returned only after the first entry's tap has settled.
        fun staffRows(): RecyclerView {
            tap(main.requireViewById<View>(R.id.fab_search_references))
            settle(1500)
            val list = main.requireViewById<RecyclerView>(R.id.rcv_reference)
            tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
            settle(500)
            return list
        }
        val list = staffRows()
        val row = list.findViewHolderForAdapterPosition(2) as CalendarSearchStaffViewHolder
        // Name and mark are compared as one list so that a failure shows both; GONE means the row
        // is not chosen yet.
        assertEquals(listOf("Tanaka Yui", View.GONE), listOf(row.tvStaffName.text.toString(), row.ivSelect.visibility))
        tap(row.itemView)
        settle(300)
        // Tapping outside the picker closes it, so the reopened list has to rebuild from what was
        // kept.
        tap(main.requireViewById<View>(R.id.view_outside))
        settle(1500)
        val again = staffRows().findViewHolderForAdapterPosition(2) as CalendarSearchStaffViewHolder
        // VISIBLE on the reopened row shows that the choice survived closing the picker.
        assertEquals(View.VISIBLE, again.ivSelect.visibility)
    }
}
