/*
 * Walks doctor1 through the shift screens reached from the calendar tab and checks the server
 * after each write. Each test gets a fresh server. openTable signs in and stores the activity in
 * main, which warning reads, so openTable must run first. save drives the wishes screen's complete
 * button and the alerts that follow it. The test opens a day's memo from the table header, then
 * adds a day off through the date picker and saves the wishes twice. It checks the stored reason
 * and date, the version and the warning mark clearing.
 */
package jp.syvemex.app.presentation.fragment.shift

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.activity.shift.EditMemoActivity
import jp.syvemex.app.presentation.activity.shift.RegisterAspirationShiftActivity
import jp.syvemex.app.presentation.activity.shift.ShiftActivity
import jp.syvemex.app.presentation.fragment.calendar.CalendarFragment
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.find
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.next
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.http
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.lay
import jp.syvemex.app.presentation.widget.FTabItemView
import jp.syvemex.app.presentation.widget.tableshiftview.TableShiftView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server

/**
 * doctor1's shift entry on the calendar tab, marked while the wishes are due: the published departments, the picked department's
 * shift table, and from it a day's memo and the wishes, registered twice, each time over the version
 * they were read at.
 */
@RunWith(RobolectricTestRunner::class)
class ShiftJobsTest {
    /**
     * Started in start and stopped in stop, so no test sees data written by another.
     */
    private lateinit var server: Server
    /**
     * Set by openTable; warning reads it, so it is uninitialized until openTable runs.
     */
    private lateinit var main: Activity

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Signs in, picks the published department on the calendar tab's shift item and opens its table. */
    private fun openTable(): Activity {
        main = signIn("doctor1", "Passw0rd!")
        // Tab 4 is the tab whose custom view warning reads its mark from.
        main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(4)!!.select()
        settle(2000)
        (find(main, CalendarFragment::class.java).headerBar!!.menu.getItem(0) as MenuItemImpl).invoke()
        // The header's first menu action started the department picker for a result; its intent is
        // kept so that the picker's result can be delivered back against it.
        val toPicker = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).clearNextStartedActivities()
        val picker = open(toPicker)
        val rows = picker.requireViewById<RecyclerView>(R.id.rv_department)
        // Exactly two rows are awaited, and the department checked and tapped is the second one.
        await { rows.childCount.takeIf { it == 2 } }
        assertEquals("Internal medicine", rows.getChildAt(1).requireViewById<TextView>(R.id.tv_name).text.toString())
        tap(rows.getChildAt(1))
        // receiveResult hands the picker's result code and data to main for toPicker, which then
        // starts the shift table read by next.
        shadowOf(main).receiveResult(toPicker, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        return open(next(main)).also { assertTrue(it is ShiftActivity); settle(1500) }
    }

    /**
     * Saves the wishes: complete, yes on the confirm alert, then the success alert is awaited by
     * its text and dismissed. The settle lets the confirm alert appear before its button is looked
     * up.
     */
    private fun save(wishes: Activity) {
        tap(wishes.requireViewById<View>(R.id.btn_complete))
        settle(500)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_alert_yes)!!)
        // the latest dialog is the progress one until the answer comes
        val done = await { ShadowDialog.getLatestDialog().takeIf { it.findViewById<TextView>(R.id.tv_alert_content)?.text?.toString() == wishes.getString(R.string.AP8003_SAVE_SUCCESS) } }
        tap(done.findViewById<View>(R.id.btn_alert_yes)!!)
    }

    /** The calendar tab's warning mark: shown while doctor1's request has no wishes registered. */
    private fun warning() = (main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(4)!!.customView as FTabItemView).isShowWarning

    @Test
    fun tableOpensADaysMemoAndTheWishes() {
        val table = openTable()
        // The mark must be on before any wishes are saved.
        await { warning().takeIf { it } }
        val view = table.requireViewById<TableShiftView>(R.id.table_shift)
        // The table is drawn once into a bitmap of its own size before touches are sent; the tap's
        // x is then a fraction of that width.
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        // a tap on the header of the first day shown (today)
        val x = view.width * 0.4f
        // Down and up share one down time and are 50 ms apart at y = 5, near the top edge, so they
        // make one tap on the header.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5f, 0))
        settle(600)
        // The memo intent must carry the id of the department picked in openTable.
        val toMemo = next(table)
        assertEquals("dept-1", toMemo.getStringExtra("AP8002_KEY_DEPARTMENT_ID"))
        val memo = open(toMemo)
        assertTrue(memo is EditMemoActivity)
        memo.requireViewById<EditText>(R.id.ed_note_public).setText("Bring badges")
        tap(memo.requireViewById<View>(R.id.btn_complete))
        val saved = await { ShadowDialog.getLatestDialog().takeIf { it.findViewById<TextView>(R.id.tv_alert_content)?.text?.toString() == memo.getString(R.string.COMMON_SAVED) } }
        tap(saved.findViewById<View>(R.id.btn_alert_yes)!!)
        // The memo's result is handed back to the table, which then reads its data again.
        shadowOf(table).receiveResult(toMemo, shadowOf(memo).resultCode, shadowOf(memo).resultIntent)
        // the table is read again with the day's memo
        await { view.memo.singleOrNull()?.publicNote?.takeIf { it == "Bring badges" } }
        // The stored memo's target date, formatted as yyyy-MM-dd, must equal the date the memo
        // screen was opened for.
        assertEquals(toMemo.getStringExtra("AP8002_KEY_TARGET_DATE"), android.text.format.DateFormat.format("yyyy-MM-dd", view.memo.single().targetDate).toString())

        (find(table, ShiftFragment::class.java).headerBar!!.menu.getItem(0) as MenuItemImpl).invoke()
        // The shift screen's header menu action started the wishes screen.
        val wishes = open(next(table))
        assertTrue(wishes is RegisterAspirationShiftActivity)
        settle(1500)
        // "Days off" (section 3) opened, its add row opens the picker: the 4th of the period's month picked, a reason
        val list = wishes.requireViewById<RecyclerView>(R.id.rcv_Aspiration)
        // Seven items are awaited; lay then gives them views so getChildAt can reach rows 2 and 3.
        await { list.adapter?.itemCount?.takeIf { it == 7 } }
        lay(list)
        tap(list.getChildAt(2))
        tap(await { lay(list); list.getChildAt(3) })
        // The day-off screen is started for a result; its intent is kept to deliver that result
        // back to the wishes.
        val toDayOff = shadowOf(wishes).nextStartedActivityForResult.intent
        val dayOff = open(toDayOff)
        assertEquals("Date", (dayOff.requireViewById<ViewGroup>(R.id.rlt_day_off_work).getChildAt(0) as TextView).text.toString())
        tap(dayOff.requireViewById(R.id.rlt_day_off_work))
        settle(500)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val month = java.time.YearMonth.now(java.time.ZoneOffset.UTC).plusMonths(1) // the period's (the seed's "inMonths": 1)
        // DatePicker months are zero-based, so monthValue - 1 is passed; for a month value of 5
        // the picker gets 4.
        picker.datePicker.updateDate(month.year, month.monthValue - 1, 4)
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        settle(300)
        // The shown date has no zero padding, so month 5 and day 4 read as year/5/4.
        assertEquals("${month.year}/${month.monthValue}/4", dayOff.requireViewById<TextView>(R.id.tv_day_off_work).text.toString())
        dayOff.requireViewById<EditText>(R.id.edt_reason).setText("Family event")
        tap(dayOff.requireViewById<View>(R.id.btn_complete))
        // The day off reaches the wishes only through this result, so it must be delivered before
        // save.
        shadowOf(wishes).receiveResult(toDayOff, shadowOf(dayOff).resultCode, shadowOf(dayOff).resultIntent)
        save(wishes)
        val token = JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=doctor1&password=Passw0rd%21" +
            "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString
        // The token is read again over HTTP to fetch the department's stored suggestion directly
        // from the server.
        val held = JsonParser.parseString(http(server, "api/dr/shift/get_suggestion?departmentId=dept-1", "", token)).asJsonObject
            .getAsJsonObject("dayOffs")["dayOffItems"].asJsonArray[0].asJsonObject
        assertEquals("Family event", held["reason"].asString)
        // YearMonth prints as yyyy-MM, so the stored date must start with that and -04; the date
        // itself is the failure message.
        assertTrue(held["date"].asString, held["date"].asString.startsWith("$month-04"))
        settle(1000)
        // the wishes read again after the write go over the version it raised
        save(wishes)
        // After the two saves, the stored shift entry's version must be 3.
        assertEquals(3, ((server.tree().get("shift/ou-1/dept-1") as Map<*, *>)["version"] as Number).toInt())
        // Once wishes are registered the mark must turn off.
        await { warning().takeIf { !it } }
    }
}
