/*
 * Books one of doctor1's open slots as mr2 over HTTP, then has doctor1 accept it through the app
 * and checks the result over HTTP again. mr2's token is fetched first, the first frame of
 * doctor1's aspiration is read, and mr2 applies for it. Doctor1 then signs in and walks the
 * screens in order: footer tab, inner tab, two list rows, the request screen, the selection dialog
 * and the confirm alert. The fixed meeting read back with mr2's token must match the frame read at
 * the start. The server is stopped in finally, so a failed step still stops it.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.view.View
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
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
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

/** A booked slot: a class of its own, as each signed-in job test signs in once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeetingSlotAcceptJobTest {

    /** mr2 books one of doctor1's open slots; doctor1 accepts it from the list, and the slot's meeting is mr2's, fixed. */
    @Test
    fun doctorAcceptsABookedSlot() {
        val server = Server.start(0)
        try {
            val mr = JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=mr2&password=Passw0rd%21" +
                "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString
            // Only the first frame is taken; its frameId and start are what the last two
            // assertions compare against.
            val frame = JsonParser.parseString(http(server, "api/v2/pr/meeting/aspiration?userId=user-1", "", mr)).asJsonObject["meetingFrames"].asJsonArray[0].asJsonObject
            // The reply to the application is not read; the booking is judged only by what doctor1
            // sees and by the fixed list afterwards.
            http(server, "api/v2/pr/meeting/apply_meeting_frame", """{"frameId":"${frame["frameId"].asString}","purposeId":"purpose-1","numVisitors":2}""", mr)

            val main = signIn("doctor1", "Passw0rd!") as FragmentActivity
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(1)!!.view)
            settle(1500)
            tap(main.requireViewById<TabLayout>(R.id.mr_tabs).getTabAt(1)!!.view)
            val list = fragments(main.supportFragmentManager).filterIsInstance<MeetingListFragment>().single().rvMeetingList
            // takeIf yields null until the adapter's getChildCount for 2 is exactly 1, so the wait
            // holds until the booked entry has loaded.
            await { (list.adapter as MeetingListAdapter).getChildCount(2).takeIf { it == 1 } }
            // lay runs inside each await so the list has view holders for the positions asked for;
            // position 2 is tapped before position 3.
            tap(await { lay(list); list.findViewHolderForAdapterPosition(2) }.itemView)
            tap(await { lay(list); list.findViewHolderForAdapterPosition(3) }.itemView)
            // Only a started activity for MeetingRequestFromMrActivity is accepted; any other
            // pending start makes the block null and the wait goes on.
            val request = open(await { shadowOf(main).nextStartedActivityForResult?.intent?.takeIf { it.component!!.className == MeetingRequestFromMrActivity::class.java.name } })
            tap(await { lay(request.window.decorView); request.findViewById<View>(R.id.sb_accept_or_reject) })
            (ShadowDialog.getLatestDialog() as SelectionCommonDialog).let { lay(it.window!!.decorView); tap(it.rvOption.findViewHolderForAdapterPosition(0)!!.itemView) }
            // The yes button counts only once it has a width, that is once the alert's window is
            // laid out.
            tap(await { ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_alert_yes)?.takeIf { it.width > 0 } })

            // list_fixed is polled until it holds exactly one meeting; singleOrNull gives null for
            // none or several.
            val fixed = await { JsonParser.parseString(http(server, "api/v2/pr/meeting/list_fixed", "", mr)).asJsonArray.singleOrNull()?.asJsonObject }
            assertEquals(frame["frameId"].asString, fixed["meetingFrameId"].asString)
            assertEquals(frame["start"].asString, fixed["fixedStart"].asString)
        } finally {
            server.stop()
        }
    }
}
