/*
 * Drives mr2 through the UI under Robolectric to apply for a slot that a doctor publishes, then
 * reads the stored request back through the server's HTTP API. Control runs from the signed-in
 * main activity through the MR search list and the doctor's profile with its slot list, then to
 * the request form and a confirm screen. Each new activity is taken from the shadow's queue of
 * started intents, and that queue is emptied just before the tap that should fill it. Fields that
 * open a screen for a result go through pickFrom, which is shared with MeetingRequestFormJobTest.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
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
import jp.syvemex.app.presentation.fragment.common.DrConfirmMeetingFragment
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.Server

import jp.syvemex.app.presentation.fragment.mr.MeetingRequestFormJobTest.Companion.all
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestFormJobTest.Companion.pickDrug
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestFormJobTest.Companion.pickFrom
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.fragments
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.http
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.lay

/** mr2 opens the slots doctor1 publishes from doctor1's profile, applies for the first and sends the form; doctor1 holds the request for that frame. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeetingFrameRequestJobTest {

    @Test
    fun mrAppliesForADoctorsFrame() {
        val server = Server.start(0)
        try {
            val main = signIn("mr2", "Passw0rd!") as FragmentActivity
            main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(1)!!.select()
            settle(1500)
            main.requireViewById<TabLayout>(R.id.mr_tabs).getTabAt(2)!!.select()
            // fragments also walks child fragment managers, so the search page is found even when
            // it is nested; singleOrNull yields null while it is absent.
            val doctors = await { fragments(main.supportFragmentManager).filterIsInstance<SearchMrFragment>().singleOrNull()?.rvSearchMr }
            // Emptying the queue first makes the awaited nextStartedActivity the profile launched
            // by the row's tap, not an older launch.
            shadowOf(main).clearNextStartedActivities()
            // Only attached children are searched, so lay runs on every try to bind rows into the
            // 1080 by 1800 layout before the names are compared.
            await { lay(doctors); (0 until doctors.childCount).map { doctors.getChildAt(it) }.firstOrNull { it.requireViewById<TextView>(R.id.tv_user_name).text == "Sato Ken" } }.let { tap(it) }
            val profile = open(await { shadowOf(main).nextStartedActivity }) as FragmentActivity
            // The block yields the slot list only once its adapter has a row; settle and lay run
            // on every try, so data that arrives later still gets bound.
            val slots = await { settle(200); lay(profile.window.decorView); fragments(profile.supportFragmentManager).filterIsInstance<DrConfirmMeetingFragment>().singleOrNull()?.rcvListDrMeeting?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
            // the one row shown first opens the list of the open slots
            tap(await { lay(slots); slots.findViewHolderForAdapterPosition(0) }.itemView.requireViewById<View>(R.id.tv_distant_past_meeting))
            // More than one row shows that the tap above expanded the list; position 0 is then the
            // first open slot.
            val first = await { settle(200); lay(slots); slots.takeIf { it.adapter!!.itemCount > 1 }?.findViewHolderForAdapterPosition(0) }
            shadowOf(profile).clearNextStartedActivities()
            tap(first.itemView.requireViewById<View>(R.id.tv_detail_meeting))
            // The form started here carries the frame id in KEY_ID_FRAME, which the last
            // assertions compare with the server's record.
            val form = open(await { shadowOf(profile).nextStartedActivity }).also { settle(2000); lay(it.window.decorView) }

            pickFrom(form, R.id.tv_purpose) { tap(all(it.window.decorView).filterIsInstance<RecyclerView>().first().findViewHolderForAdapterPosition(1)!!.itemView) }
            lay(form.window.decorView)
            // The visit count opens a SelectionCommonDialog in place rather than a screen, so it
            // is reached through ShadowDialog and its first option is taken.
            tap(form.requireViewById(R.id.tv_number_visits))
            (ShadowDialog.getLatestDialog() as SelectionCommonDialog).let { lay(it.window!!.decorView); tap(it.rvOption.findViewHolderForAdapterPosition(0)!!.itemView) }
            pickFrom(form, R.id.tv_supplement_purpose_drug, pickDrug)
            form.requireViewById<TextView>(R.id.et_comment).text = "Please hear about our new drug"
            form.requireViewById<TextView>(R.id.edt_phone_number).text = "090-1234-5678"
            shadowOf(form).clearNextStartedActivities()
            lay(form.window.decorView)
            tap(form.requireViewById(R.id.btn_request_meeting))
            val confirm = open(await { shadowOf(form).nextStartedActivity }).also { settle(1500); lay(it.window.decorView) }
            tap(confirm.requireViewById<Toolbar>(R.id.base_header_bar).menu.getItem(0).actionView!!)
            settle(2000)

            // The password grant goes out form-encoded because http sets that content type
            // whenever no token is passed; %21 is the encoded "!".
            val dr = JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=doctor1&password=Passw0rd%21" +
                "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString
            // With a token and an empty body, http sends a GET; single fails unless exactly one
            // listed meeting has a meetingFrameId.
            val held = JsonParser.parseString(http(server, "api/v2/pr/meeting/list", "", dr)).asJsonArray.map { it.asJsonObject }.single { it.has("meetingFrameId") }
            assertEquals(form.intent.getStringExtra("KEY_ID_FRAME"), held["meetingFrameId"].asString)
            assertEquals("New drug information", held["purpose"].asString)
        } finally {
            server.stop()
        }
    }
}
