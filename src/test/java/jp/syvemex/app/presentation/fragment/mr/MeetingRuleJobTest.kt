/*
 * Signs doctor1 in, changes three meeting-rule screens under Robolectric and reads each change
 * back from the server: the weekly times, the request conditions and the MR block list. Before the
 * UI runs, a direct PUT with doctor1's token blocks an MR, so the block list has a row to undo.
 * The rules activity stays open throughout and launches each sub-screen, and its queue of started
 * activities is read after each tap. Two private helpers walk view trees: texts joins a subtree's
 * texts, and findList finds the first RecyclerView.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.openMeetingSettings

/** doctor1 opens the meeting rules from the meetings tab's settings, sees the weekly times, adds a meeting condition and unblocks the MR it blocked; the server keeps both. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeetingRuleJobTest {

    @Test
    fun doctorAddsAMeetingConditionAndUnblocksAnMr() {
        val server = Server.start(0)
        try {
            // doctor1's token serves both the direct block PUT and the server reads below.
            val token = JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=doctor1&password=Passw0rd%21" +
                "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString
            // the block that mr2's profile sends when doctor1 blocks it there
            java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.url() + "api/dr/common/profile/mr/block"))
                .header("Content-Type", "application/json").header("Authorization", "Bearer $token")
                .PUT(java.net.http.HttpRequest.BodyPublishers.ofString("""{"mrId":"user-5","mrOfficeId":"office-2","flag":true}""")).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString())

            val main = signIn("doctor1", "Passw0rd!") as FragmentActivity
            // openMeetingSettings taps the second footer tab and the second meeting tab, then the
            // header's second menu item. It returns the settings panel once that panel is shown
            // with children.
            val settings = openMeetingSettings(main)
            shadowOf(main).clearNextStartedActivities()
            tap(settings.requireViewById<View>(R.id.sb_setting_meeting_rule))
            val rules = open(await { shadowOf(main).nextStartedActivity })
            tap(rules.requireViewById<View>(R.id.setting_time))
            val times = open(await { shadowOf(rules).nextStartedActivity }) as FragmentActivity
            // firstNotNullOf takes the first fragment whose view holds a RecyclerView, and it
            // throws if none does.
            val days = fragments(times.supportFragmentManager).firstNotNullOf { it.view?.let { v -> findList(v) } }
            // Monday first (its name, then its settings button), each day's times under it: the seeded Tuesday (dayOfWeek 2) holds 12:00-13:00
            assertEquals(listOf("月曜日設定", "時間未設定", "火曜日設定", "12:00～13:00"), (0..3).map { p ->
                await { lay(days); days.findViewHolderForAdapterPosition(p) }.itemView.let { texts(it) } })
            // Monday's settings button opens its day: times chosen, the offered 08:00-08:30 added and saved
            tap(days.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.tv_setting))
            val day = open(await { shadowOf(times).nextStartedActivity }) as FragmentActivity
            tap(day.requireViewById<View>(R.id.layout_setting_time))
            settle(300)
            tap(day.requireViewById<View>(R.id.layout_add))
            // The add button shows a DialogFragment on the day screen, and its positive button
            // accepts the offered time.
            tap(await { fragments(day.supportFragmentManager).filterIsInstance<androidx.fragment.app.DialogFragment>().singleOrNull()?.dialog }
                .requireViewById<View>(R.id.positive))
            tap(day.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.base_header_bar).menu.getItem(0).actionView!!)
            settle(300)
            ShadowDialog.getLatestDialog().run { tap(requireViewById(R.id.cb_allow)); tap(requireViewById(R.id.layout_allow)) }
            // Polls the stored settings until dayOfWeek 1 holds exactly one time; single also
            // fails if that day appears twice or not at all.
            await { JsonParser.parseString(http(server, "api/pr/meeting/setting/time", "", token)).asJsonObject["dayOfWeekSettings"].asJsonArray
                .map { it.asJsonObject }.single { it["dayOfWeek"].asInt == 1 }["times"].asJsonArray.takeIf { it.size() == 1 } }
            // rules' queue is not emptied here: the times screen's intent was already taken from
            // it, so the next unread intent is the one this tap starts.
            tap(rules.requireViewById<View>(R.id.setting_request_meeting))
            val demands = open(await { shadowOf(rules).nextStartedActivity })
            val list = fragments(demands.let { it as FragmentActivity }.supportFragmentManager)
                .firstNotNullOf { it.view?.let { v -> findList(v) } }
            // Tapping the row at position 1 changes the second condition, whose flag the server
            // read below waits on.
            tap(await { lay(list); list.findViewHolderForAdapterPosition(1) }.itemView)
            tap(demands.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.base_header_bar).menu.getItem(0).actionView!!)

            // takeIf keeps the wait going while the second demand's flag is still false, and the
            // assertion then needs exactly two flags, both true.
            val flags = await {
                JsonParser.parseString(http(server, "api/dr/meeting/setting/demand", "", token)).asJsonObject["demands"].asJsonArray
                    .map { it.asJsonObject["flag"].asBoolean }.takeIf { it[1] }
            }
            assertEquals(listOf(true, true), flags)

            shadowOf(rules).clearNextStartedActivities()
            tap(rules.requireViewById<View>(R.id.setting_user_block))
            val blocked = open(await { shadowOf(rules).nextStartedActivity })
            val mrs = blocked.requireViewById<RecyclerView>(R.id.rv_mr_block)
            // Position 0 is the MR blocked by the PUT above, and its office is shown as Kita
            // Pharma.
            val row = await { lay(mrs); mrs.findViewHolderForAdapterPosition(0) }.itemView
            assertEquals("Kita Pharma", row.requireViewById<TextView>(R.id.tv_office).text.toString())
            tap(row.requireViewById<View>(R.id.btn_unblock))
            settle(300)
            tap(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_alert_yes))
            await { JsonParser.parseString(http(server, "api/pr/meeting/mr/block/list", "", token)).asJsonArray.takeIf { it.isEmpty } }
        } finally {
            server.stop()
        }
    }

    /**
     * A TextView gives its text, and a group joins its children's texts with no separator. Any
     * other view adds nothing, so a group of TextViews "a" and "b" gives "ab". This differs from
     * the list-returning texts in MeetingRequestJobsTest.
     */
    private fun texts(v: View): String = (v as? TextView)?.text?.toString()
        ?: (0 until ((v as? android.view.ViewGroup)?.childCount ?: 0)).joinToString("") { texts((v as android.view.ViewGroup).getChildAt(it)) }

    /**
     * Returns the view itself when it is a RecyclerView, otherwise the first match in a pre-order
     * search of its children, or null. A list nested inside another list is never reached.
     */
    private fun findList(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findList(g.getChildAt(it)) } }
}
