package jp.syvemex.app.presentation.fragment.mr

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import jp.syvemex.app.presentation.adapter.holder.meeting.MeetingAcceptViewHolder
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import app.event.mr.PagerItemContainer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * mr2 asks doctor1 for three meetings; doctor1 signs in from the launcher, finds the requests in the
 * meeting list's partner section, is told the first's place is too long to accept, accepts the second
 * (after the time check) and declines the third, and the MR's list holds the accepted one confirmed;
 * doctor1's accepted row names mr2. Shown again, the meetings tab keeps its page; reselected, it asks the page to refresh.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeetingRequestJobsTest {

    companion object {
        fun http(server: Server, path: String, body: String, token: String? = null): String {
            val request = HttpRequest.newBuilder(URI.create(server.url() + path)).method(if (token == null || body.isNotEmpty()) "POST" else "GET",
                if (body.isEmpty()) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))
            if (token == null) request.header("Content-Type", "application/x-www-form-urlencoded")
            else request.header("Content-Type", "application/json").header("Authorization", "Bearer $token")
            return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body()
        }

        fun lay(view: View) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 1800)
            settle(200)
        }

        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun fragments(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
            fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

        /** The meetings tab's settings panel (new meeting frame, meeting rules), opened by the meeting list's header arrow. */
        fun openMeetingSettings(main: FragmentActivity): View {
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(1)!!.view)
            settle(2000)
            tap(main.requireViewById<TabLayout>(R.id.mr_tabs).getTabAt(1)!!.view)
            settle(1000)
            val container = fragments(main.supportFragmentManager).filterIsInstance<MRContainerFragment>().single()
            tap(container.headerBar!!.menu.getItem(1).actionView!!)
            return await { container.viewSettingMr!!.takeIf { it.isShown && it.childCount > 0 } }.also { settle(500) }
        }
    }

    @Test
    fun doctorAcceptsOneRequestAndDeclinesAnother() {
        val server = Server.start(0)
        try {
            val mr = JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=mr2&password=Passw0rd%21" +
                "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString
            val places = listOf("Conference room B, 3rd floor", "Room 10", "Room 11")
            for ((h, place) in listOf("09", "10", "11").zip(places)) http(server, "api/pr/meeting/request/new", """{"dr":{"drOfficeUserId":"ou-1"},"purpose":"New drug information",
                "place":"$place","candidacyTimes":[{"startTime":"2030-01-16T$h:00:00+0900","endTime":"2030-01-16T$h:30:00+0900"}]}""", mr)

            val main = signIn("doctor1", "Passw0rd!") as FragmentActivity
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(1)!!.view)
            settle(1500)
            tap(main.requireViewById<TabLayout>(R.id.mr_tabs).getTabAt(1)!!.view)
            val page = fragments(main.supportFragmentManager).filterIsInstance<MeetingListFragment>().single()
            val list = page.rvMeetingList
            await { (list.adapter as MeetingListAdapter).getChildCount(2).takeIf { it == 3 } }
            settle(1000)
            lay(list)
            // the MR's requests are the doctor's received ones
            assertEquals("Requests received", texts(list.findViewHolderForAdapterPosition(2)!!.itemView).last())
            tap(list.findViewHolderForAdapterPosition(2)!!.itemView)
            for (k in 0..2) {
                shadowOf(main).clearNextStartedActivities()
                tap(await { lay(list); list.findViewHolderForAdapterPosition(3 + k) }.itemView)
                val request = open(await { shadowOf(main).nextStartedActivityForResult?.intent?.takeIf { it.component!!.className == MeetingRequestFromMrActivity::class.java.name } })
                shadowOf(main).clearNextStartedActivities()
                // the screen's rows each hold every view of the item layouts: the request's texts are in its body row
                await { lay(request.window.decorView); texts(request.window.decorView).takeIf { "New drug information" in it && places[k] in it } }
                tap(request.requireViewById<View>(R.id.sb_accept_or_reject))
                val choices = ShadowDialog.getLatestDialog() as SelectionCommonDialog
                lay(choices.window!!.decorView)
                // doctor1's aspiration sets acceptRequest, so the options are accept, then decline (on the stop screen)
                tap(choices.rvOption.findViewHolderForAdapterPosition(k / 2)!!.itemView)
                // a place over 20 characters is refused on accepting, and the alert says why
                if (k == 0) assertEquals("The place can be at most 20 characters.", await { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_alert_content) }.text.toString())
                if (k == 2) tap(open(await { shadowOf(request).nextStartedActivity }).requireViewById(R.id.btn_send))
                tap(await { ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_alert_yes)?.takeIf { it.width > 0 } })
                settle(1500)
            }
            // pulled again, the list's accepted row names the partner, mr2 (named as doctor1 is: its office tells them apart)
            page.reloadMeetings()
            await { (list.adapter as MeetingListAdapter).getChildCount(0).takeIf { it == 1 } }
            tap(await { lay(list); list.findViewHolderForAdapterPosition(0) }.itemView)
            assertEquals("Sato Ken\u3000Kita Pharma", await { lay(list); (list.findViewHolderForAdapterPosition(1) as? MeetingAcceptViewHolder)?.tvName?.text?.toString() })

            val confirmed = JsonParser.parseString(http(server, "api/v2/pr/meeting/list_fixed", "", mr)).asJsonArray.single().asJsonObject
            assertEquals("1", confirmed["status"].asString)
            assertEquals("2030-01-16T01:00:00+0000", confirmed["fixedStart"].asString)
            assertEquals(2, JsonParser.parseString(http(server, "api/v2/pr/meeting/list", "", mr)).asJsonArray.size())

            // shown again, the meetings tab keeps its page as it was; reselected, the page is asked to refresh
            val refreshed = ArrayList<String>()
            val recorder = object { @Subscribe fun on(event: PagerItemContainer) { refreshed.add(event.pagerItem.fragmentName) } }
            EventBus.getDefault().register(recorder)
            val footer = main.requireViewById<TabLayout>(R.id.footer_tabs)
            tap(footer.getTabAt(2)!!.view)
            tap(footer.getTabAt(1)!!.view)
            settle(500)
            assertEquals(emptyList<String>(), refreshed)
            tap(footer.getTabAt(1)!!.view)
            settle(500)
            assertEquals(listOf(MeetingListFragment.NAME), refreshed)
            EventBus.getDefault().unregister(recorder)
        } finally {
            server.stop()
        }
    }
}
