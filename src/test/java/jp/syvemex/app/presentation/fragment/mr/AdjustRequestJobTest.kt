/*
 * A Robolectric test against a local server: mr2 files a meeting request over HTTP, then doctor2
 * works through the app's screens to answer it with a different time. The test opens the meeting
 * list, expands the request and opens it. It picks the second choice of the accept-or-reject
 * dialog, taps the 15:00 slot in the form's schedule table, confirms that slot, fills the phone
 * number and submits. It then confirms on the next screen. Last, it reads mr2's meeting list from
 * the server to check the result, and the server is stopped whatever happens.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.adapter.meeting.MeetingListAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.presentation.activity.mr.MeetingRequestFromMrActivity
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.fragments
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.http
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.lay
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.texts
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import jp.syvemex.app.presentation.widget.meeting.ScheduleTableView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.Server

/**
 * Runs under the Robolectric runner with its native graphics mode.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdjustRequestJobTest {

    /** doctor2 takes no direct requests: "adjust" opens the form, and the time doctor2 proposes replaces mr2's request on both sides. */
    @Test
    fun doctorAdjustsARequest() {
        // Port 0 lets the server take any free port; the finally block stops it even when an
        // assertion or wait fails.
        val server = Server.start(0)
        try {
            // A password grant for mr2, with "%21" as the form-encoded "!"; the token is passed to
            // the later calls made as mr2.
            val mr = JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=mr2&password=Passw0rd%21" +
                "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString
            // Seeds a request to ou-60 with one 10:00–10:30 candidate slot, so the final check can
            // tell that the proposed 15:00 time replaced it.
            http(server, "api/pr/meeting/request/new", """{"dr":{"drOfficeUserId":"ou-60"},"purpose":"New drug information",
                "candidacyTimes":[{"startTime":"2030-01-16T10:00:00+0900","endTime":"2030-01-16T10:30:00+0900"}]}""", mr)
            // The cast gives access to supportFragmentManager, which the list lookup below needs.
            val main = signIn("doctor2", "Passw0rd!") as FragmentActivity
            main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(1)!!.select()
            settle(1500)
            main.requireViewById<TabLayout>(R.id.mr_tabs).getTabAt(1)!!.select()
            // single() fails if no MeetingListFragment is attached, or more than one.
            val list = fragments(main.supportFragmentManager).filterIsInstance<MeetingListFragment>().single().rvMeetingList
            // Waits until group 2 of the list holds exactly one child, the seeded request.
            await { (list.adapter as MeetingListAdapter).getChildCount(2).takeIf { it == 1 } }
            settle(1000)
            lay(list)
            tap(list.findViewHolderForAdapterPosition(2)!!.itemView)
            // Tapping position 2 expands it; the list is laid out again inside the wait until the
            // row at position 3 exists.
            tap(await { lay(list); list.findViewHolderForAdapterPosition(3) }.itemView)
            // Only an intent for MeetingRequestFromMrActivity ends the wait; any other started
            // activity leaves it waiting.
            val request = open(await { shadowOf(main).nextStartedActivityForResult?.intent?.takeIf { it.component!!.className == MeetingRequestFromMrActivity::class.java.name } })
            await { lay(request.window.decorView); texts(request.window.decorView).takeIf { "New drug information" in it } }
            tap(request.requireViewById<View>(R.id.sb_accept_or_reject))
            val choices = ShadowDialog.getLatestDialog() as SelectionCommonDialog
            lay(choices.window!!.decorView)
            tap(choices.rvOption.findViewHolderForAdapterPosition(1)!!.itemView)
            // The settle gives the form time to load its schedule before it is laid out.
            val form = open(await { shadowOf(request).nextStartedActivity }).also { settle(2500); lay(it.window.decorView) }
            val table = form.requireViewById<ScheduleTableView>(R.id.schedule_table)
            // The y of minute 900 (15:00), moved 5 px down so the touch falls inside that slot and
            // not on its top edge.
            val y = table.minuteToY(15 * 60) + 5f
            val now = SystemClock.uptimeMillis()
            table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300f, y, 0))
            // A down and an up at the same point, 50 ms apart, make a tap on the table.
            table.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 300f, y, 0))
            // Waits for the slot dialog, lays it out so its button can be tapped, and confirms.
            tap(await { ShadowDialog.getLatestDialog()?.window?.decorView?.also { lay(it) }?.findViewById<View>(R.id.positive) })
            settle(1000)
            form.requireViewById<TextView>(R.id.edt_phone_number).text = "090-1234-5678"
            // Drops the activities started so far, so the next one read is the confirm screen the
            // submit opens.
            shadowOf(form).clearNextStartedActivities()
            lay(form.window.decorView)
            tap(form.requireViewById(R.id.btn_request_meeting))
            val confirm = open(await { shadowOf(form).nextStartedActivity }).also { settle(1500); lay(it.window.decorView) }
            // The first toolbar item's action view sends the confirmed request.
            tap(confirm.requireViewById<Toolbar>(R.id.base_header_bar).menu.getItem(0).actionView!!)
            settle(2000)

            // single() proves mr2 still has exactly one meeting: the proposal replaced the request
            // instead of adding one.
            val held = JsonParser.parseString(http(server, "api/v2/pr/meeting/list", "", mr)).asJsonArray.single().asJsonObject
            assertTrue(held["requestFromDr"].asBoolean)
            // The first candidate now starts at 15:00, the tapped slot.
            assertTrue(held["candidacyTimes"].asJsonArray[0].asJsonObject["startTime"].asString.contains("T15:00:00"))
        } finally {
            server.stop()
        }
    }
}
