package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.onScreen
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.find
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.next
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.texts
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.http
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.io.File
import java.util.Calendar

/**
 * doctor1 makes an event from the calendar tab's "+" on the outside group's calendar, at a time picked on the wheels, at a
 * place found by a word of its name, with a photo from the gallery; the photo goes to storage, the event's detail lists it,
 * mr1 (a member) sees it, and an edit from the detail is saved over it. One occurrence of a weekly event is renamed alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventEditJobsTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun tapText(root: View, text: String) {
        fun walk(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        var v = walk(root)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        tap(v)
        settle(500)
    }

    private fun save(a: Activity) {
        tap(find(a, EditEventFragment::class.java).headerBar!!.menu.getItem(0).actionView!!)
        settle(500)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_alert_yes)!!)
        await { a.isFinishing.takeIf { it } }
    }

    private fun token(user: String) = JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=$user&password=Passw0rd%21" +
        "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString

    @Test
    fun newEventWithPhotoThenEdit() {
        val main = signIn("doctor1", "Passw0rd!")
        main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(4)!!.select()
        settle(3000)
        // "+" is finger-sized and clear of the main screen's Invite button (it was its "+" alone, 8x19 px at the edge under Invite)
        val fab = main.requireViewById<View>(R.id.fab_create_event)
        val dp = main.resources.displayMetrics.density
        assertTrue(fab.width >= 48 * dp && fab.height >= 48 * dp && !Rect.intersects(onScreen(fab), onScreen(main.requireViewById(R.id.bt_invite_qr))))
        tap(fab)
        val create = open(next(main))
        create.requireViewById<TextView>(R.id.edt_title).text = "Night round"
        // on the calendar of the outside group that doctor1 shares with mr1
        tap(create.requireViewById<View>(R.id.layout_accessibility))
        val toOwner = next(create)
        val owner = open(toOwner)
        tap(owner.requireViewById<View>(R.id.layout_outer_group))
        val toGroup = next(owner)
        val groups = open(toGroup)
        tap(await { groups.requireViewById<RecyclerView>(R.id.rv_groups).getChildAt(0) })
        shadowOf(owner).receiveResult(toGroup, shadowOf(groups).resultCode, shadowOf(groups).resultIntent)
        shadowOf(create).receiveResult(toOwner, shadowOf(owner).resultCode, shadowOf(owner).resultIntent)
        // the start picked on the wheels: tomorrow (the row after today's; the form starts at the next full hour) 10:30
        tap(create.requireViewById(R.id.layout_time_start))
        settle(500)
        val picker = ShadowDialog.getLatestDialog()
        val date = picker.findViewById<WheelPicker>(R.id.date)!!
        date.selectedItemPosition = date.data.indexOf(create.getString(R.string.AP2004_LBL_TIME_TODAY)) + 1
        picker.findViewById<WheelPicker>(R.id.hour)!!.selectedItemPosition = 10
        picker.findViewById<WheelPicker>(R.id.minus)!!.selectedItemPosition = 6
        tap(picker.findViewById(R.id.positive)!!)
        settle(300)
        assertTrue(create.requireViewById<TextView>(R.id.tv_time_start).text.endsWith(" 10:30"))
        // the place found by a word of its name
        tap(create.requireViewById(R.id.ll_select_place))
        val toPlace = next(create)
        val place = open(toPlace)
        place.requireViewById<CustomSearchView>(R.id.cv_search).editText.setText("civic")
        val found = place.requireViewById<RecyclerView>(R.id.rcv_suggestion)
        tap(await { found.getChildAt(0) })
        await { place.isFinishing.takeIf { it } }
        shadowOf(create).receiveResult(toPlace, shadowOf(place).resultCode, shadowOf(place).resultIntent)
        assertEquals("Minato Civic Hall", create.requireViewById<TextView>(R.id.tv_place).text.toString())
        tap(create.requireViewById<View>(R.id.tv_attach_file))
        settle(500)
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, create.getString(R.string.COMMON_SELECT_GALLERY))
        val gallery = shadowOf(create).nextStartedActivityForResult
        val photo = File(create.cacheDir, "chart.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(create).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        settle(500)
        save(create)
        settle(2000)

        // the month has the new event; its detail lists the photo, which storage holds
        val month = find(main, CalendarMonthFragment::class.java)
        val event = await {
            // the grouping steps through the calendar it is given, so each look takes a new one
            val today = Calendar.getInstance()
            month.loadWeekEvents(today, today.time, Calendar.getInstance().apply { add(Calendar.DATE, 2) }.time)
                .flatten().firstOrNull { it.title == "Night round" }
        }
        assertEquals("10:30", java.text.SimpleDateFormat("HH:mm").format(event.start))
        // tomorrow tapped in the month (weeks from Monday): its preview row names the event's owner, doctor1, by name
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        val weeks = month.rvCalendarMonth!!.layoutManager as LinearLayoutManager
        val week = weeks.findViewByPosition(weeks.findFirstVisibleItemPosition() + if (tomorrow.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) 1 else 0)!!
        val x = week.width * ((tomorrow.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 0.5f) / 7
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) week.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        await { texts(month.rvCalendarPreview!!).takeIf { "Night round" in it } }
        assertTrue(texts(month.rvCalendarPreview!!).toString(), texts(month.rvCalendarPreview!!).any { it.endsWith("(Sato Ken)") })
        month.showEventDetail(event)
        val detail = open(next(main))
        assertEquals("Minato Civic Hall", await { detail.requireViewById<TextView>(R.id.tv_place).text.toString().takeIf { it != "-" && it.isNotEmpty() } })
        val files = detail.requireViewById<RecyclerView>(R.id.rcv_file_attach_detail)
        await { files.adapter?.itemCount?.takeIf { it == 1 } }
        val path = find(detail, EventDetailFragment::class.java).presenter.attachFiles!![0].path!!
        assertNotNull(server.files().get(path))
        // mr1, a member of the group, has it in his calendar
        val token = token("mr1")
        val range = "start=${event.start.toInstant().minusSeconds(60)}&end=${event.end.toInstant().plusSeconds(60)}"
        assertEquals("grp-2", JsonParser.parseString(http(server, "api/v2/pr/calendar/calendar/event_list?$range", "", token)).asJsonArray
            .single { it.asJsonObject["title"].asString == "Night round" }.asJsonObject["groupId"].asString)

        // edit from the detail: the detail shows the saved title
        tap(find(detail, EventDetailFragment::class.java).headerBar!!.menu.getItem(0).actionView!!)
        val toEdit = shadowOf(detail).nextStartedActivityForResult.intent
        val edit = open(toEdit)
        edit.requireViewById<TextView>(R.id.edt_title).text = "Night round 2"
        save(edit)
        shadowOf(detail).receiveResult(toEdit, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        assertEquals("Night round 2", await { detail.requireViewById<TextView>(R.id.tv_title).text.toString().takeIf { it.endsWith("2") } })
        assertEquals(1, files.adapter!!.itemCount)

        // "this event only" on one occurrence of doctor1's weekly Conference (4 of them): only that one takes the new title
        val conference = await {
            val today = Calendar.getInstance()
            month.loadWeekEvents(today, today.time, Calendar.getInstance().apply { add(Calendar.DATE, 3) }.time)
                .flatten().firstOrNull { it.title == "Conference" }
        }
        month.showEventDetail(conference)
        val one = open(next(main))
        settle(1000)
        tap(find(one, EventDetailFragment::class.java).headerBar!!.menu.getItem(0).actionView!!)
        val editOne = open(shadowOf(one).nextStartedActivityForResult.intent)
        editOne.requireViewById<TextView>(R.id.edt_title).text = "Conference (moved)"
        tap(find(editOne, EditEventFragment::class.java).headerBar!!.menu.getItem(0).actionView!!)
        settle(500)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_yes)!!)
        settle(500)
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "This event only")
        await { editOne.isFinishing.takeIf { it } }
        val now = java.time.Instant.ofEpochSecond(System.currentTimeMillis() / 1000)
        val next30Days = "start=$now&end=${now.plus(java.time.Duration.ofDays(30))}"
        val titles = JsonParser.parseString(http(server, "api/v2/pr/calendar/calendar/event_list?$next30Days", "", token("doctor1"))).asJsonArray
            .map { it.asJsonObject["title"]?.asString }
        assertEquals(listOf(1, 3), listOf(titles.count { it == "Conference (moved)" }, titles.count { it == "Conference" }))
    }
}
