/*
 * Builds a confirmed meeting over HTTP, then stops it from mr2's side of the app and checks what
 * doctor1 reads afterwards. mr2 requests a meeting with one candidate time, and doctor1 takes the
 * first entry of its list and approves it, all before anyone signs in. The app walk goes from the
 * meeting list to the confirmed meeting's screen, its cancel button, the stop screen and its
 * header action, then the confirm alert and the result alert. Both tokens come from one lambda,
 * and the meeting id taken from doctor1's list drives both the approval and the final read.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.view.View
import android.widget.TextView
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.Server

import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.fragments
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.http
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.lay

/** mr2 stops a meeting doctor1 accepted, from its row in the meeting list; the doctor then reads it stopped. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StopMeetingJobTest {

    @Test
    fun mrStopsAConfirmedMeetingFromTheList() {
        val server = Server.start(0)
        try {
            // The lambda trades a user name for an access token with the password grant; the
            // password is form-encoded here, while signIn takes it plain.
            val token = { who: String -> JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=$who&password=Passw0rd%21" +
                "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString }
            val mr = token("mr2")
            val dr = token("doctor1")
            http(server, "api/pr/meeting/request/new", """{"dr":{"drOfficeUserId":"ou-1"},"purpose":"Dosage",
                "candidacyTimes":[{"startTime":"2030-01-16T10:00:00+0900","endTime":"2030-01-16T10:30:00+0900"}]}""", mr)
            // The request just made is taken to be the first entry of doctor1's list.
            val id = JsonParser.parseString(http(server, "api/v2/pr/meeting/list", "", dr)).asJsonArray[0].asJsonObject["id"].asString
            http(server, "api/pr/meeting/inrequest/from_dr/approval", """{"requestId":"$id"}""", dr)

            val main = signIn("mr2", "Passw0rd!") as FragmentActivity
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(1)!!.view)
            settle(1500)
            tap(main.requireViewById<TabLayout>(R.id.mr_tabs).getTabAt(1)!!.view)
            val list = fragments(main.supportFragmentManager).filterIsInstance<MeetingListFragment>().single().rvMeetingList
            // takeIf gives null until the adapter's getChildCount for 0 is exactly 1, so the wait
            // lasts until the approved meeting is listed.
            await { (list.adapter as MeetingListAdapter).getChildCount(0).takeIf { it == 1 } }
            // Clearing earlier starts makes the nextStartedActivity read below the one the row tap
            // opens, not an older one; the same is done on the confirmed screen before its cancel
            // tap.
            shadowOf(main).clearNextStartedActivities()
            tap(await { lay(list); list.findViewHolderForAdapterPosition(0) }.itemView)
            tap(await { lay(list); list.findViewHolderForAdapterPosition(1) }.itemView)
            val confirmed = open(await { shadowOf(main).nextStartedActivity })
            shadowOf(confirmed).clearNextStartedActivities()
            tap(confirmed.requireViewById<View>(R.id.sb_cancel_meeting))
            val stop = open(await { shadowOf(confirmed).nextStartedActivity })
            // the meeting's date and time ran together (1/1601:00〜01:30)
            await { MeetingRequestJobsTest.texts(stop.window.decorView).firstOrNull { Regex("""^\d+/\d+ \d\d:\d\d""").containsMatchIn(it) } }
            // The stop action is the action view of the header toolbar's first menu item, so it is
            // tapped as a view.
            tap(stop.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.base_header_bar).menu.getItem(0).actionView!!)
            tap(await { ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_alert_yes)?.takeIf { it.width > 0 } })
            // The result alert is matched by its literal text; takeIf turns false into null, so
            // the wait goes on while an earlier alert is still the latest.
            await { (ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_alert_content)?.text == "The meeting was stopped.").takeIf { it } }

            val seen = JsonParser.parseString(http(server, "api/v2/pr/meeting/confirmed?id=$id", "", dr)).asJsonObject
            // After the stop, the status doctor1 reads for the meeting must be "3".
            assertEquals("3", seen["status"].asString)
        } finally {
            server.stop()
        }
    }
}
