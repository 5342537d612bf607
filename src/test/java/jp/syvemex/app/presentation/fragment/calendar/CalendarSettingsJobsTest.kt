/*
 * Runs one long scenario as doctor1 against a local Server, from the calendar tab's settings
 * screen out to the sharing, my-calendar and group-calendar screens, then through two week font
 * sizes, and ends by applying for a web lecture. Each screen is launched by hand from the intent
 * its parent started (next, then open), and results are handed back with receiveResult. Saved
 * values are read back from the server's API with a token that setting fetches, and font sizes are
 * caught by overriding drawText on a Canvas. Later sections reuse main, tab and settings, so the
 * steps must run in this order.
 */
package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.views
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.activity.calendar.CalendarSettingActivity
import jp.syvemex.app.presentation.activity.calendar.SettingShareStaffActivity
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.draw
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.find
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.next
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.texts
import jp.syvemex.app.presentation.fragment.mr.ListWebLectureFragment
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Server

/**
 * As doctor1 runs them from the launcher: the calendar settings open the sharing screen, where a
 * staff member added through the picker stays in the saved share, my calendar is hidden, coloured
 * and shown again, the week's font size picked sizes the week's text, and a
 * web lecture is applied for and added to the calendar.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalendarSettingsJobsTest {
    private lateinit var server: Server

    /**
     * Each test gets its own Server, started here and stopped in stop, so no state from an earlier
     * test's saves is shared through the same instance.
     */
    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Walks root and all its descendants depth-first, takes the first TextView whose text contains
     * the given text, then climbs parents to the nearest view with a click listener, because a
     * row's label is often not the clickable view. No match throws NoSuchElementException, and a
     * climb past a root with no View parent throws ClassCastException.
     */
    private fun tapText(root: View, text: String) {
        fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        var v = all(root).first { it is TextView && text in it.text.toString() }
        while (!v.hasOnClickListeners()) v = v.parent as View
        tap(v)
        settle(800)
    }

    /**
     * The screen must host a BaseSettingCalendarFragment; its first header item is the save
     * action, tapped through its action view when it has one and otherwise invoked as a menu item,
     * and the confirm dialog that follows is answered yes.
     */
    private fun saveSettings(screen: android.app.Activity) {
        find(screen, jp.syvemex.app.presentation.fragment.BaseSettingCalendarFragment::class.java).headerBar!!.menu.getItem(0)
            .let { it.actionView?.let { v -> tap(v) } ?: (it as MenuItemImpl).invoke() }
        settle(800)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_yes)!!)
        settle(1500)
    }

    /** doctor1's calendar settings of [path] as the server holds them. */
    private fun setting(path: String): JsonObject {
        // A fresh password-grant token is fetched on every call; the password's "!" is sent
        // URL-encoded as %21.
        val token = JsonParser.parseString(MeetingRequestJobsTest.http(server, "uaa/oauth/token", "grant_type=password&username=doctor1&password=Passw0rd%21" +
            "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString
        // The answer for the path must parse as a JSON object, or asJsonObject throws.
        return JsonParser.parseString(MeetingRequestJobsTest.http(server, "api/$path", "", token)).asJsonObject
    }

    @Test
    fun settingsOpenSharingAndLectureIsApplied() {
        val main = signIn("doctor1", "Passw0rd!")
        main.findViewById<TabLayout>(R.id.footer_tabs)!!.getTabAt(4)!!.select()
        settle(2000)
        (find(main, CalendarFragment::class.java).headerBar!!.menu.getItem(1) as MenuItemImpl).invoke()
        val toSettings = next(main)
        val settings = open(toSettings)
        assertTrue(settings is CalendarSettingActivity)
        tap(settings.findViewById<View>(R.id.layout_setting_share)!!)
        val share = open(next(settings))
        assertTrue(share is SettingShareStaffActivity)
        assertTrue("Tanaka Yui" in texts(share.window.decorView))
        // one share switch, with its word; turned, it shows or hides the share level
        val switch = views(share.window.decorView).filterIsInstance<SwitchCompat>().single { it.isShown }
        assertEquals(share.getString(R.string.AP4015_TITLE), switch.text.toString())
        // The share level's visibility is recorded, flipped by the switch and checked against the
        // record; the second tap turns it back.
        val level = share.requireViewById<View>(R.id.layout_share_level).isShown
        tap(switch)
        assertEquals(!level, share.requireViewById<View>(R.id.layout_share_level).isShown)
        tap(switch)
        // "Add staff" picks doctor2 (Ito Aya) from the office's staff; the saved share lists her when the screen is opened again
        tapText(share.window.decorView, "スタッフを追加")
        // The picker's intent is taken and then cleared, so the next call to next on this screen
        // does not return it again.
        val pick = shadowOf(share).nextStartedActivityForResult
        shadowOf(share).clearNextStartedActivities()
        val add = open(pick.intent)
        settle(1500)
        val rows = add.findViewById<View>(R.id.rv_result)!!
        MeetingRequestJobsTest.lay(rows)
        tapText(rows, "Ito Aya")
        tap(find(add, AddShareStaffFragment::class.java).headerBar!!.menu.getItem(0).actionView!!)
        // The add screen's result goes back to the share screen by hand, so the picked staff
        // member reaches its list before saving.
        shadowOf(share).receiveResult(pick.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        settle(1000)
        // Same save-and-confirm as saveSettings, written inline because this screen's fragment is
        // SettingShareStaffFragment.
        find(share, SettingShareStaffFragment::class.java).headerBar!!.menu.getItem(0).let { it.actionView?.let { v -> tap(v) } ?: (it as MenuItemImpl).invoke() }
        settle(800)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_alert_yes)!!)
        settle(1500)
        tap(settings.findViewById<View>(R.id.layout_setting_share)!!)
        val again = open(next(settings))
        settle(1500)
        assertTrue("Ito Aya" in texts(again.window.decorView))

        // my calendars: doctor1's own calendar hidden, given the picker's sixth colour and saved reaches the server
        tap(settings.requireViewById(R.id.layout_setting_my_plan))
        val mine = open(next(settings))
        settle(1500)
        // await retries until the list has laid out its first row.
        val row = await { mine.requireViewById<RecyclerView>(R.id.rv_settings).getChildAt(0) }
        tap(row.requireViewById(R.id.tv_visible))
        tap(row.requireViewById(R.id.imv_color))
        val pickColor = shadowOf(mine).nextStartedActivityForResult
        shadowOf(mine).clearNextStartedActivities()
        val colors = open(pickColor.intent)
        // Child index 5 is the sixth colour in the picker's grid.
        tap(colors.requireViewById<RecyclerView>(R.id.rv_color).getChildAt(5))
        shadowOf(mine).receiveResult(pickColor.intent, shadowOf(colors).resultCode, shadowOf(colors).resultIntent)
        saveSettings(mine)
        // Index 0 of the settings array is taken as doctor1's own calendar, the same row hidden
        // and coloured above.
        val me = setting("pr/calendar/settings/me")["settings"].asJsonArray[0].asJsonObject
        assertFalse(me["visible"].asBoolean)
        assertEquals(0xD0021B, me["color"].asInt)
        // the screen opened again: the hidden calendar's toggle shows it again
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_yes)!!)
        tap(settings.requireViewById(R.id.layout_setting_my_plan))
        val mineAgain = open(next(settings))
        tap(await { mineAgain.requireViewById<RecyclerView>(R.id.rv_settings).getChildAt(0) }.requireViewById(R.id.tv_visible))
        saveSettings(mineAgain)
        assertTrue(setting("pr/calendar/settings/me")["settings"].asJsonArray[0].asJsonObject["visible"].asBoolean)
        // group calendars: both sections open on their headers and list the outside and the inside group; the outside one hidden is saved
        tap(settings.requireViewById(R.id.layout_setting_group_plan))
        val groups = open(next(settings))
        val groupRows = groups.requireViewById<RecyclerView>(R.id.rv_settings)
        // Index 1 is tapped before index 0: opening the first section first would push the second
        // header below its rows, off index 1.
        tap(await { groupRows.getChildAt(1) })
        settle(500)
        tap(groupRows.getChildAt(0))
        settle(500)
        assertTrue(texts(groupRows).containsAll(listOf("Kita Pharma liaison", "Internal medicine team")))
        // single requires exactly one shown row whose texts include the outside group's name.
        tap((0 until groupRows.childCount).map { groupRows.getChildAt(it) }.single { "Kita Pharma liaison" in texts(it) }.requireViewById(R.id.tv_visible))
        saveSettings(groups)
        val saved = setting("dr/calendar/settings/group")
        // grp-2 is looked up in outerGroup and grp-1 in innerGroup; only the outside one was
        // hidden.
        assertFalse(saved["outerGroup"].asJsonArray.single { it.asJsonObject["calendarId"].asString == "grp-2" }.asJsonObject["visible"].asBoolean)
        assertTrue(saved["innerGroup"].asJsonArray.single { it.asJsonObject["calendarId"].asString == "grp-1" }.asJsonObject["visible"].asBoolean)

        // the week font size picked (16, then 8 from the week's header) sizes the week's text; its header texts stand whole in the header
        val tab = find(main, CalendarFragment::class.java)
        // Picks the given row in the week font dialog, backs out of the settings screen, hands its
        // result to main against request, shows the week, draws it and returns the textSize of
        // each text drawn above headerHeight.
        fun weekFont(screen: Activity, request: Intent, row: Int): List<Float> {
            tap(screen.requireViewById(R.id.layout_font_size_week))
            (ShadowDialog.getLatestDialog() as SelectionCommonDialog).run { MeetingRequestJobsTest.lay(window!!.decorView); tap(rvOption.findViewHolderForAdapterPosition(row)!!.itemView); tap(layoutBtnYes) }
            settle(800)
            screen.onBackPressed()
            shadowOf(main).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            // The third header item flips between month and week, so it is invoked only while the
            // week is hidden; on the second call the week is already showing and stays so.
            if (tab.layoutWeek!!.visibility != View.VISIBLE) (tab.headerBar!!.menu.getItem(2) as MenuItemImpl).invoke()
            settle(1500)
            draw(main)
            val wv = find(main, CalendarWeekFragment::class.java).weekView!!
            val sizes = ArrayList<Float>()
            wv.draw(object : Canvas(Bitmap.createBitmap(wv.width, wv.height, Bitmap.Config.ARGB_8888)) {
                override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                    val bounds = Rect().also { paint.getTextBounds(text, 0, text.length, it) }
                    // y is the baseline and bounds.top is negative, so text drawn at y=30 with
                    // bounds -20..5 spans 10..35 and must lie within 0..headerHeight; only header
                    // texts are collected.
                    if (y < wv.headerHeight) assertTrue(text, y + bounds.top >= 0 && y + bounds.bottom <= wv.headerHeight).also { sizes += paint.textSize }
                }
            })
            return sizes
        }
        // Row 4 is picked from the first settings screen. That screen was finished by going back,
        // so the second size is picked in a settings screen opened anew from the tab.
        val large = weekFont(settings, toSettings, 4)
        (tab.headerBar!!.menu.getItem(1) as MenuItemImpl).invoke()
        val toAgain = next(main)
        val small = weekFont(open(toAgain), toAgain, 0)
        // small is checked for items first because max throws on an empty list; min above max
        // means every large size exceeds every small one.
        assertTrue(small.isNotEmpty() && large.min() > small.max())

        // Footer tab 1 holds the web lecture list that wl-1 is opened from.
        main.findViewById<TabLayout>(R.id.footer_tabs)!!.getTabAt(1)!!.select()
        settle(3000)
        find(main, ListWebLectureFragment::class.java).openLectureDetail("wl-1")
        val lecture = open(next(main))
        val button = lecture.findViewById<TextView>(R.id.btnApplyCancel)!!
        // The button's text moves from the apply label to the cancel label once the application
        // goes through.
        assertEquals(lecture.getString(R.string.WL_DETAIL_APPLY_BTN), button.text.toString())
        tap(button)
        settle(2500)
        assertEquals(lecture.getString(R.string.WL_DETAIL_CANCEL_BTN), button.text.toString())
        // and added to doctor1's calendar
        tap(lecture.requireViewById<View>(R.id.btnAddCalendar))
        settle(2000)
        // Adding to the calendar is confirmed only by the latest toast's text.
        assertEquals(lecture.getString(R.string.WL_DETAIL_CALENDAR_ADDED), ShadowToast.getTextOfLatestToast())
    }
}
