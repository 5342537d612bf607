/*
 * Seeds two past meetings for mr2 through the server API, then drives the past meetings page under
 * Robolectric to write a report for each and reads the stored reports back. The report helper
 * opens the row at list position 1, fills and sends its report, and dismisses the sent alert. It
 * then hands the report activity's result to the main activity through receiveResult. The list is
 * laid out again before each lookup, because its view holders exist only for rows bound by a
 * layout pass.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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

/** mr2 writes the reports of two held meetings from the past meetings page; the server keeps them as written and the page reloads after each. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeetingReportJobTest {

    @Test
    fun mrWritesTheReportOfAHeldMeeting() {
        val server = Server.start(0)
        try {
            val mr = JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=mr2&password=Passw0rd%21" +
                "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString
            // Each pair gives a doctor office user id and the day of month written into both start
            // and end; the body goes as JSON because a token is passed.
            for ((dr, day) in listOf("ou-1" to "10", "ou-60" to "11")) http(server, "api/pr/meeting/request/past", """{"dr":{"drOfficeUserId":"$dr"},"purpose":"Dosage",
                "candidacyTimes":[{"startTime":"2026-12-${day}T10:00:00+0900","endTime":"2026-12-${day}T10:30:00+0900"}]}""", mr)

            val main = signIn("mr2", "Passw0rd!") as FragmentActivity
            main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(1)!!.select()
            settle(1500)
            main.requireViewById<TabLayout>(R.id.mr_tabs).getTabAt(3)!!.select()
            val list = fragments(main.supportFragmentManager).filterIsInstance<PastMeetingFragment>().single()
                .requireView().requireViewById<RecyclerView>(R.id.rcv_list_meeting)
            await { lay(list); list.findViewHolderForAdapterPosition(1) }
            // the first section's header lies under the cover over the list's top: a finger's press and release there opens it
            val page = (list.parent as View).also { lay(it) }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                // MotionEvent.obtain takes down time, event time, action, x, y and meta state, so
                // both events land at x 100 on the cover's vertical middle.
                page.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, page.requireViewById<View>(R.id.view_on_click_header).height / 2f, 0))
            await { lay(list); list.findViewHolderForAdapterPosition(2) }
            val report = report(main, list, "Explained the new dosage.")
            // Waits until the report screen's time text starts with the first seeded meeting's day
            // and weekday.
            await { report.findViewById<TextView>(R.id.tv_time_meeting)?.text?.takeIf { it.startsWith("12/10(木)  ") } }

            // The filter mrReportStatus=2 is read as the written reports; single fails unless
            // exactly one exists after the first send.
            val written = JsonParser.parseString(http(server, "api/pr/meeting/list_mr_report?mrReportStatus=2", "", mr)).asJsonObject
            assertEquals("Explained the new dosage.", written["visitorHistoriesItemList"].asJsonArray.single().asJsonObject["mrReport"].asJsonObject["detail"].asString)
            // the page reloads: the reported doctor leaves "Report needed", and the row in its place opens the other doctor's report
            await { lay(list); list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.tv_name)?.text?.takeIf { it.startsWith("Ito") } }
            assertEquals("Ito Aya", report(main, list, "Explained it again.").requireViewById<TextView>(R.id.tv_user_name).text.toString())
            // takeIf turns false into null, so the wait goes on until the adapter holds exactly
            // two items.
            await { lay(list); (list.adapter!!.itemCount == 2).takeIf { it } }
        } finally {
            server.stop()
        }
    }

    /** Taps the first row needing a report, writes [text] in the report it opens and sends it (its button reads Send); the page gets the report's result. */
    private fun report(main: FragmentActivity, list: RecyclerView, text: String): android.app.Activity {
        shadowOf(main).clearNextStartedActivities()
        // The row starts its screen for a result, so the for-result queue is read and its intent
        // is kept for receiveResult.
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        val request = await { shadowOf(main).nextStartedActivityForResult }
        val report = open(request.intent)
        // A non-empty user name shows that the meeting's data is bound before the detail is typed.
        await { report.findViewById<TextView>(R.id.tv_user_name)?.text?.takeIf { it.isNotEmpty() } }
        report.requireViewById<TextView>(R.id.edit_detail).text = text
        // Send is the action view of the first toolbar menu item; it is cast so its label can be
        // checked.
        val send = report.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.base_header_bar).menu.getItem(0).actionView as TextView
        assertEquals("Send", send.text.toString())
        tap(send)
        // Only a dialog with exactly this content text ends the wait; any other dialog is passed
        // over.
        val sent = await { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<TextView>(R.id.tv_alert_content)?.text == "The report has been sent." } }
        settle(300)
        tap(sent.requireViewById(R.id.btn_alert_yes))
        // Delivers the report's result code and intent to main as though the report had returned,
        // and that is what lets the page reload.
        shadowOf(main).receiveResult(request.intent, shadowOf(report).resultCode, shadowOf(report).resultIntent)
        return report
    }
}
