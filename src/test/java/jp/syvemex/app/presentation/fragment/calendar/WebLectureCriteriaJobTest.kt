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
import jp.syvemex.app.presentation.model.WLFilter
import org.junit.After
import org.junit.Assert.assertEquals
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

    /** A field and a type picked in the criteria: the server lists only the lectures of both. */
    @Test
    fun criteriaNarrowTheList() {
        val main = signIn("doctor1", "Passw0rd!")
        main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(1)!!.select()
        settle(3000)
        tap(find(main, MRContainerFragment::class.java).headerBar!!.menu.getItem(0).actionView!!)
        val toCriteria = next(main)
        val criteria = open(toCriteria)
        assertEquals(WLFilter.ALL_TYPE_NAME, criteria.requireViewById<TextView>(R.id.tv_type_value).text.toString())
        for (row in listOf(R.id.rl_field, R.id.rl_type)) {
            tap(criteria.requireViewById<View>(row))
            settle(1500)
            val toPicker = next(criteria)
            val picker = open(toPicker)
            tap(picker.requireViewById<RecyclerView>(R.id.rv_filter_list).findViewHolderForAdapterPosition(1)!!.itemView)
            tap(find(picker, WebLectureSelectFilterFragment::class.java).headerBar!!.menu.getItem(0).actionView!!)
            shadowOf(criteria).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        }
        tap(criteria.requireViewById<View>(R.id.btn_search_criteria))
        shadowOf(main).receiveResult(toCriteria, Activity.RESULT_OK, shadowOf(criteria).resultIntent)
        settle(2000)
        assertEquals(listOf("wl-1"), find(main, ListWebLectureFragment::class.java).presenter.lectures.map { it.eventId })
    }
}
