package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.find
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.next
import jp.syvemex.app.presentation.fragment.mr.ListWebLectureFragment
import jp.syvemex.app.presentation.fragment.mr.MRContainerFragment
import jp.syvemex.app.presentation.fragment.mr.WebLectureSelectFilterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server

/** The web lectures' search criteria as doctor1 sets them from the launcher. */
@RunWith(RobolectricTestRunner::class)
class WebLectureCriteriaJobTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * From six days before wl-1 (twenty before wl-2): a field and a type ("Web") picked in the criteria
     * list only the lecture of both; the criteria reopened with them set offer 条件をクリア; the filters cleared, a period
     * ("7日以内") lists only the lecture within its days.
     */
    @Test
    fun criteriaNarrowTheList() {
        val main = signIn("doctor1", "Passw0rd!")
        main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(1)!!.select()
        settle(3000)
        val list = find(main, ListWebLectureFragment::class.java)
        fun listed() = list.presenter.lectures.map { it.eventId }
        WebLectureJobTest.pickDay(list, -6)
        assertEquals(listOf("wl-1", "wl-2"), listed())

        /** Opens the criteria (their clear button enabled when [set]), picks each row's first entry after "all", reads each row's word beside its label, then searches. */
        fun search(set: Boolean, vararg picks: Triple<Int, Int, String>) {
            tap(find(main, MRContainerFragment::class.java).headerBar!!.menu.getItem(0).actionView!!)
            val toCriteria = next(main)
            val criteria = open(toCriteria)
            assertEquals(set, criteria.requireViewById<View>(R.id.btn_clear_criteria).isEnabled)
            for ((row, value, word) in picks) {
                tap(criteria.requireViewById<View>(row))
                settle(1500)
                val toPicker = next(criteria)
                val picker = open(toPicker)
                tap(picker.requireViewById<RecyclerView>(R.id.rv_filter_list).findViewHolderForAdapterPosition(1)!!.itemView)
                tap(find(picker, WebLectureSelectFilterFragment::class.java).headerBar!!.menu.getItem(0).actionView!!)
                shadowOf(criteria).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).resultIntent)
                assertEquals(word, criteria.requireViewById<TextView>(value).text.toString())
                assertTrue(criteria.requireViewById<View>(value).left > 0)
            }
            tap(criteria.requireViewById<View>(R.id.btn_search_criteria))
            shadowOf(main).receiveResult(toCriteria, Activity.RESULT_OK, shadowOf(criteria).resultIntent)
            settle(2000)
        }
        search(false, Triple(R.id.rl_field, R.id.tv_field_value, "Cardiology"), Triple(R.id.rl_type, R.id.tv_type_value, "Web"))
        assertEquals(listOf("wl-1"), listed())
        search(true)
        assertEquals(listOf("wl-1"), listed())
        tap(list.requireView().requireViewById(R.id.btnClearFilter))
        settle(2000)
        assertEquals(listOf("wl-1", "wl-2"), listed())
        search(false, Triple(R.id.rl_period, R.id.tv_period_value, "7日以内"))
        assertEquals(listOf("wl-1"), listed())
    }
}
