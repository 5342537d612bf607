package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.find
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.next
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.http
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * doctor1 makes an event from the calendar tab's "+" on the outside group's calendar, with a photo from the gallery;
 * the photo goes to storage, the event's detail lists it, mr1 (a member) sees it, and an edit from the detail is saved over it.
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
        v.performClick()
        settle(500)
    }

    private fun save(a: Activity) {
        find(a, EditEventFragment::class.java).headerBar!!.menu.getItem(0).actionView!!.performClick()
        settle(500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_alert_yes)!!.performClick()
        await { a.isFinishing.takeIf { it } }
    }

    @Test
    fun newEventWithPhotoThenEdit() {
        val main = signIn("doctor1", "Passw0rd!")
        main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(4)!!.select()
        settle(3000)
        main.requireViewById<View>(R.id.fab_create_event).performClick()
        val create = open(next(main))
        create.requireViewById<TextView>(R.id.edt_title).text = "Night round"
        // on the calendar of the outside group that doctor1 shares with mr1
        create.requireViewById<View>(R.id.layout_accessibility).performClick()
        val toOwner = next(create)
        val owner = open(toOwner)
        owner.requireViewById<View>(R.id.layout_outer_group).performClick()
        val toGroup = next(owner)
        val groups = open(toGroup)
        await { groups.requireViewById<RecyclerView>(R.id.rv_groups).getChildAt(0) }.performClick()
        shadowOf(owner).receiveResult(toGroup, shadowOf(groups).resultCode, shadowOf(groups).resultIntent)
        shadowOf(create).receiveResult(toOwner, shadowOf(owner).resultCode, shadowOf(owner).resultIntent)
        create.requireViewById<View>(R.id.tv_attach_file).performClick()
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
        month.showEventDetail(event)
        val detail = open(next(main))
        val files = detail.requireViewById<RecyclerView>(R.id.rcv_file_attach_detail)
        await { files.adapter?.itemCount?.takeIf { it == 1 } }
        val path = find(detail, EventDetailFragment::class.java).presenter.attachFiles!![0].path!!
        assertNotNull(server.files().get(path))
        // mr1, a member of the group, has it in his calendar
        val token = JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=mr1&password=Passw0rd%21" +
            "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString
        val range = "start=${event.start.toInstant().minusSeconds(60)}&end=${event.end.toInstant().plusSeconds(60)}"
        assertEquals("grp-2", JsonParser.parseString(http(server, "api/v2/pr/calendar/calendar/event_list?$range", "", token)).asJsonArray
            .single { it.asJsonObject["title"].asString == "Night round" }.asJsonObject["groupId"].asString)

        // edit from the detail: the detail shows the saved title
        find(detail, EventDetailFragment::class.java).headerBar!!.menu.getItem(0).actionView!!.performClick()
        val toEdit = shadowOf(detail).nextStartedActivityForResult.intent
        val edit = open(toEdit)
        edit.requireViewById<TextView>(R.id.edt_title).text = "Night round 2"
        save(edit)
        shadowOf(detail).receiveResult(toEdit, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        assertEquals("Night round 2", await { detail.requireViewById<TextView>(R.id.tv_title).text.toString().takeIf { it.endsWith("2") } })
        assertEquals(1, files.adapter!!.itemCount)
    }
}
