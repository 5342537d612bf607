package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.appcompat.view.menu.MenuItemImpl
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.draw
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.find
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.next
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.texts
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.util.Calendar

/**
 * As doctor1 runs it from the launcher: the first day of the week and the month's font size picked in the
 * calendar settings order and size the month, on going back from the settings and in a calendar tab made anew.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalendarMonthSettingsJobTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    /** The month's header labels, the labels of its first week's days and the largest size of text that week draws, each text whole in its row. */
    private fun month(main: Activity): Triple<List<String>, List<String>, Float> {
        draw(main)
        val month = find(main, CalendarMonthFragment::class.java)
        val row = month.rvCalendarMonth!!.getChildAt(0)
        val days = ArrayList<String>()
        var size = 0f
        row.draw(object : Canvas(Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                val bounds = Rect().also { paint.getTextBounds(text, 0, text.length, it) }
                val top = floatArrayOf(0f, y + bounds.top, 0f, y + bounds.bottom).also { matrix.mapPoints(it) }
                assertTrue(text, top[1] >= 0 && top[3] <= row.height)
                if (paint.typeface == Typeface.DEFAULT_BOLD) days += text
                size = maxOf(size, paint.textSize)
            }
        })
        return Triple(texts(month.headerLayout!!), days, size)
    }

    @Test
    fun monthFollowsFirstDayAndFontSize() {
        val main = signIn("doctor1", "Passw0rd!")
        main.findViewById<TabLayout>(R.id.footer_tabs)!!.getTabAt(4)!!.select()
        settle(2000)
        val (_, _, before) = month(main)
        // Sunday first and the month's font at 16, picked in the settings and saved by going back
        (find(main, CalendarFragment::class.java).headerBar!!.menu.getItem(1) as MenuItemImpl).invoke()
        val toSettings = next(main)
        val settings = open(toSettings)
        for ((layout, row) in listOf(R.id.layout_start_week to 0, R.id.layout_font_size_month to 4)) {
            tap(settings.requireViewById(layout))
            (ShadowDialog.getLatestDialog() as SelectionCommonDialog).run { MeetingRequestJobsTest.lay(window!!.decorView); tap(rvOption.findViewHolderForAdapterPosition(row)!!.itemView); tap(layoutBtnYes) }
            settle(800)
        }
        settings.onBackPressed()
        shadowOf(main).receiveResult(toSettings, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        settle(1500)
        // the header from Sunday, today's week under it (today in its weekday's column), its texts larger; so again in a calendar tab made anew
        val today = Calendar.getInstance()
        for (screen in listOf(main, open(main.intent).also { it.findViewById<TabLayout>(R.id.footer_tabs)!!.getTabAt(4)!!.select(); settle(2000) })) {
            val (header, days, size) = month(screen)
            assertEquals(listOf("日", "月", "火", "水", "木", "金", "土"), header)
            assertTrue(days.toString(), days[today.get(Calendar.DAY_OF_WEEK) - 1].endsWith("${today.get(Calendar.DAY_OF_MONTH)}"))
            assertTrue("$size > $before", size > before)
        }
    }
}
