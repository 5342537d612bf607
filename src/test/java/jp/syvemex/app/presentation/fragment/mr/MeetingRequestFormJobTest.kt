/*
 * Drives mr2 through doctor2's profile to send two meeting requests through the same form, one
 * upcoming and one recording a past meeting, then checks doctor2's side through the API. A loop
 * runs the same form steps twice. On the past pass it first steps the schedule table back, and it
 * also checks that a second time is refused. The companion holds the view-tree walk all and the
 * result-screen helpers pickFrom and pickDrug, which MeetingFrameRequestJobTest reuses. pickFrom
 * empties the form's queue, taps the field, opens the captured intent, lets the callback pick, and
 * then returns the picked screen's result to the form.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.group.adapter.DrugInChargeAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import jp.syvemex.app.presentation.widget.meeting.ScheduleTableView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/**
 * mr2 finds doctor2, fills the request form (a 14:00 slot, a purpose, a drug in charge) and sends it; doctor2 holds it.
 * Then mr2 records a meeting held two days back through the same form, which doctor2 is asked to rate.
 * (doctor1 takes requests only into the frames it publishes, so its profile offers no free request.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeetingRequestFormJobTest {

    companion object {
        /**
         * Walks in pre-order: the view first, then each child's subtree in child order. A group
         * holding two plain views yields [group, child 0, child 1], and a view that is not a group
         * yields just itself.
         */
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

        /** Opens the screen the form asked a result from, lets pick act on it and hands its result back. */
        fun pickFrom(form: Activity, field: Int, pick: (Activity) -> Unit) {
            // Emptying the form's queue makes the awaited intent the one this field's tap starts.
            shadowOf(form).clearNextStartedActivities()
            lay(form.window.decorView)
            tap(form.requireViewById(field))
            val asked = await { shadowOf(form).nextStartedActivityForResult }
            // The picked screen is started from the captured intent, then settled and laid out so
            // its lists have rows before pick runs.
            val screen = open(asked.intent).also { settle(1000); lay(it.window.decorView) }
            pick(screen)
            settle(500)
            // The screen's result code and intent, as pick left them, are handed to the form as
            // though the screen had finished.
            shadowOf(form).receiveResult(asked.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            settle(500)
        }

        /** Picks the first of the drugs in charge. */
        val pickDrug: (Activity) -> Unit = { drugs ->
            val inCharge = all(drugs.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is DrugInChargeAdapter }
            lay(inCharge)
            tap(inCharge.getChildAt(0).requireViewById(R.id.rl_item_drug))
            settle(300)
            lay(drugs.window.decorView)
            tap(all(drugs.requireViewById(R.id.base_header_bar)).filterIsInstance<ImageButton>().first())
        }
    }

    @Test
    fun mrRequestsAMeetingThroughTheForm() {
        val server = Server.start(0)
        try {
            val main = signIn("mr2", "Passw0rd!") as FragmentActivity
            main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(1)!!.select()
            settle(1500)
            main.requireViewById<TabLayout>(R.id.mr_tabs).getTabAt(2)!!.select()
            val doctors = await { fragments(main.supportFragmentManager).filterIsInstance<SearchMrFragment>().singleOrNull()?.rvSearchMr }
            shadowOf(main).clearNextStartedActivities()
            await { lay(doctors); (0 until doctors.childCount).map { doctors.getChildAt(it) }.firstOrNull { it.requireViewById<TextView>(R.id.tv_user_name).text == "Ito Aya" } }.let { tap(it) }
            val profile = open(await { shadowOf(main).nextStartedActivity })
            // Waits until the profile's bottom bar has children; the request button is then found
            // in it by its REQUEST_MEETING tag.
            val bar = await { settle(200); lay(profile.window.decorView); profile.requireViewById<ViewGroup>(R.id.layout_option_bottom).takeIf { it.childCount > 0 } }
            // the second request goes two days back, from tomorrow: the record of a meeting already held
            for (past in listOf(false, true)) {
                shadowOf(profile).clearNextStartedActivities()
                tap(all(bar).first { it.tag?.toString() == "REQUEST_MEETING" })
                // The request button opens a SelectionCommonDialog of request kinds, and option 0
                // is taken on both passes.
                val types = ShadowDialog.getLatestDialog() as SelectionCommonDialog
                lay(types.window!!.decorView)
                tap(types.rvOption.findViewHolderForAdapterPosition(0)!!.itemView)
                val form = open(await { shadowOf(profile).nextStartedActivity })
                settle(2000)
                if (past) {
                    lay(form.window.decorView)
                    // The first tap on the start icon brings up an alert, which is confirmed
                    // before the icon is tapped a second time.
                    tap(form.requireViewById(R.id.iv_toolbar_icon_start))
                    tap(await { ShadowDialog.getLatestDialog()?.window?.decorView?.also { lay(it) }?.findViewById<View>(R.id.btn_alert_yes) })
                    settle(1000)
                    lay(form.window.decorView)
                    tap(form.requireViewById(R.id.iv_toolbar_icon_start))
                    settle(1500)
                }
                lay(form.window.decorView)

                val table = form.requireViewById<ScheduleTableView>(R.id.schedule_table)
                // minuteToY gives where a minute of the day begins on the table, and 5 pixels
                // lower lands inside its cell. Down and up go straight to the table, 50 ms apart,
                // at a fixed x of 300.
                fun tapAt(minute: Int) {
                    val y = table.minuteToY(minute) + 5f
                    val now = SystemClock.uptimeMillis()
                    table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300f, y, 0))
                    table.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 300f, y, 0))
                }
                // 14 * 60 = 840 minutes, which is the 14:00 slot that the server checks below
                // expect.
                tapAt(14 * 60)
                // Picking a slot opens a dialog, and its positive button confirms the slot.
                tap(await { ShadowDialog.getLatestDialog()?.window?.decorView?.also { lay(it) }?.findViewById<View>(R.id.positive) })
                settle(1000)
                if (past) { // a held meeting's record takes one time: a second one is refused, saying so
                    // 15 * 60 = 900, a second slot at 15:00.
                    tapAt(15 * 60)
                    // isShown keeps the wait going until the refusal's text is actually on screen.
                    val refused = await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_alert_content)?.takeIf { it.isShown } }
                    assertEquals("過去の面談の記録には日時を1件だけ選択できます", refused.text.toString())
                    tap(ShadowDialog.getLatestDialog().window!!.decorView.also { lay(it) }.requireViewById(R.id.btn_alert_yes))
                    settle(500)
                }
                lay(form.window.decorView)

                // Position 1 of the purpose list is the choice the server later reports as "New
                // drug information".
                pickFrom(form, R.id.tv_purpose) { purposes ->
                    all(purposes.window.decorView).filterIsInstance<RecyclerView>().first().findViewHolderForAdapterPosition(1)!!.itemView.let { tap(it) }
                }
                pickFrom(form, R.id.tv_supplement_purpose_drug, pickDrug)
                form.requireViewById<TextView>(R.id.et_comment).text = "Please hear about our new drug"
                // This place text is what doctor2's list returns as place.
                form.requireViewById<TextView>(R.id.et_location).text = "Room 3"
                form.requireViewById<TextView>(R.id.edt_phone_number).text = "090-1234-5678"
                shadowOf(form).clearNextStartedActivities()
                lay(form.window.decorView)
                tap(form.requireViewById(R.id.btn_request_meeting))
                val confirm = open(await { shadowOf(form).nextStartedActivity })
                settle(1500)
                lay(confirm.window.decorView)
                tap(confirm.requireViewById<Toolbar>(R.id.base_header_bar).menu.getItem(0).actionView!!)
                settle(2000)
                // Only the past pass shows this alert; the upcoming request is judged by the
                // server reads after the loop.
                if (past) assertEquals("The record was sent.", await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_alert_content)?.takeIf { it.isShown } }.text.toString())
            }

            val dr = JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=doctor2&password=Passw0rd%21" +
                "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString
            // Two forms were sent, yet single demands exactly one entry in doctor2's request list;
            // the held meeting is checked through rating_visitor instead.
            val seen = JsonParser.parseString(http(server, "api/v2/pr/meeting/list", "", dr)).asJsonArray.single().asJsonObject
            assertEquals("New drug information", seen["purpose"].asString)
            assertEquals("Room 3", seen["place"].asString)
            // Searching for T14:00:00 in the ISO text matches the slot from tapAt(14 * 60)
            // whatever the zone offset is.
            assertTrue(seen["candidacyTimes"].asJsonArray[0].asJsonObject["startTime"].asString.contains("T14:00:00"))
            // the held meeting is doctor2's to rate
            val held = JsonParser.parseString(http(server, "api/pr/meeting/rating_visitor", "", dr)).asJsonObject["visitorHistoriesItemList"].asJsonArray.single().asJsonObject
            // The held meeting starts at the 14:00 slot chosen on the past pass.
            assertTrue(held["meetingStart"].asString.contains("T14:00:00"))
        } finally {
            server.stop()
        }
    }
}
