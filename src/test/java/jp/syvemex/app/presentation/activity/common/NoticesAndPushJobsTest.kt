package jp.syvemex.app.presentation.activity.common

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import app.adapter.meeting.MeetingListAdapter
import app.notification.NotificationAdapter
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps
import jp.syvemex.app.domain.model.HomePageNotification
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.group.GroupArticleDetailActivity
import jp.syvemex.app.presentation.fragment.common.HomePageNotificationListFragment
import jp.syvemex.app.presentation.fragment.mr.MeetingListFragment
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.fragments
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.http
import jp.syvemex.app.presentation.widget.ModalDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server

/**
 * doctor1 signs in: the service's top modal shows its images and its close marks it read; the service news and the
 * hospital's notices (both tabs) list the server's items; a notice the hospital posts arrives as a
 * notification whose tap opens the hospital information, where expanding it marks it read; so do a chat
 * message (its room), a group article (its detail) and a meeting request (the meeting list holding it).
 */
@RunWith(RobolectricTestRunner::class)
class NoticesAndPushJobsTest {

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun newsModalHospitalNoticesAndTheirPush() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            val modal = await { ShadowDialog.getShownDialogs().firstOrNull { it is ModalDialog && it.isShowing } }
            // its two images are the ones the server's storage holds, not the failed load's placeholder
            for (half in listOf(R.id.iv_modal_left, R.id.iv_modal_right)) {
                val image = await { modal.requireViewById<ImageView>(half).drawable }
                assertNotEquals(R.drawable.bg_fail_image, shadowOf(image).createdFromResId)
            }
            UserSteps.tap(await { modal.requireViewById<View>(R.id.iv_close).takeIf { it.width > 0 } })
            await { (server.tree().get("user/ou-1/calmelioInfo/modal/unseenCount") as? Number)?.takeIf { it.toInt() == 0 } }

            val news = open(android.content.Intent(main, InfoListActivity::class.java))
            assertTrue(await { texts(news.window.decorView).takeIf { "Drug search now covers new drugs" in it } }.isNotEmpty())

            server.notices().postOfficeNotice("office-1", "Lift maintenance", "The east lift stops on Friday.")
            val manager = main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notification = await { shadowOf(manager).allNotifications.firstOrNull() }
            assertEquals("Lift maintenance", shadowOf(notification).contentText)
            val splash = open(shadowOf(notification.contentIntent).savedIntent)
            val tapped = open(await { shadowOf(splash).nextStartedActivity })
            val hospital = await {
                generateSequence { shadowOf(tapped).nextStartedActivity }
                    .firstOrNull { it.component?.className == HospitalInfoContainerActivity::class.java.name }
            }

            val notices = open(hospital)
            // the hospital's notices and, on the tab it opens at, the approved-drug notice from its office, each with its date
            val shown = await { texts(notices.window.decorView).takeIf { it.containsAll(listOf("Lift maintenance", "Minato General Hospital", "2026年12月11日(Fri) 10:00")) } }
            assertTrue(shown.any { Regex("2026年12月1[12]日\\((Fri|Sat)\\)").matches(it) }) // 09:00 in Tokyo, the device's day
            // expanding the newest notice marks it read: the server's unread count drops by one
            fun unread() = (server.tree().get("user/ou-1/officeInfo/unseenCount") as Number).toInt()
            val before = unread()
            UserSteps.tap(notices.requireViewById<RecyclerView>(R.id.rv_notification_list).getChildAt(0).requireViewById<View>(R.id.btnExpand))
            await { unread().takeIf { it == before - 1 } }
            // a further page of the approved-drug notices: its rows and the loading row they replace are told to the list
            val approved = fragments((notices as FragmentActivity).supportFragmentManager).filterIsInstance<HomePageNotificationListFragment>().single()
            val rows = approved.rvNotification!!.adapter as NotificationAdapter
            var told = rows.itemCount
            rows.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
            })
            rows.appendNotifications(arrayListOf(HomePageNotification(isFooter = true)))
            approved.showStaffList(told + 1, arrayListOf(HomePageNotification(officeName = "Minato General Hospital"),
                HomePageNotification(officeName = "Minato General Hospital")), false)
            assertEquals(rows.itemCount, told)

            // a message, an article and a meeting request to doctor1: each notification's tap opens its item
            fun tap(send: () -> Unit): Activity {
                manager.cancelAll()
                send()
                val splash = open(shadowOf(await { shadowOf(manager).allNotifications.firstOrNull() }.contentIntent).savedIntent)
                return open(await { shadowOf(splash).nextStartedActivity })
            }
            fun started(from: Activity, screen: Class<*>) =
                await { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name } }
            val chat = tap { server.chat().command(server.accounts().user("user-2"), JsonParser.parseString(
                """{"type":"send_message","room":"room-1","user":"ou-2","request_id":"ou-2-push","event":{"type":0,"text":"At the lobby"}}""").asJsonObject) }
            assertEquals("room-1", started(chat, MessageActivity::class.java).getStringExtra("ap2004_key_room_id"))
            fun token(login: String) = JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=$login&password=Passw0rd%21" +
                "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString
            val article = tap { http(server, "api/pr/group/handling/article", """{"groupId":"g-handling","text":"Samples arrive Monday","toUserIds":["ou-1"],"attachments":[]}""", token("mr1")) }
            assertEquals("g-handling", started(article, GroupArticleDetailActivity::class.java).getStringExtra("KEY_GROUP_ID"))
            val request = tap { http(server, "api/pr/meeting/request/new", """{"dr":{"drOfficeUserId":"ou-1"},"purpose":"New drug information",
                "place":"Room 1","candidacyTimes":[{"startTime":"2030-01-16T10:00:00+0900","endTime":"2030-01-16T10:30:00+0900"}]}""", token("mr2")) } as FragmentActivity
            // the meetings tab's meeting list, whose partner section holds the request
            assertEquals(1, request.requireViewById<TabLayout>(R.id.footer_tabs).selectedTabPosition)
            await { fragments(request.supportFragmentManager).filterIsInstance<MeetingListFragment>().singleOrNull()
                ?.takeIf { it.isResumed && (it.rvMeetingList.adapter as MeetingListAdapter).getChildCount(2) == 1 } }

            // a news item whose file has no path shows no image slot for it
            server.notices().postNews("Brochure for the new drug", "The brochure is attached.").add("attachments",
                JsonParser.parseString("""[{"id":"file-1","fileName":"brochure.pdf","fileType":"application/pdf"}]"""))
            val list = open(android.content.Intent(main, InfoListActivity::class.java)).requireViewById<RecyclerView>(R.id.rv_notification_list)
            val row = await { (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "The brochure is attached." } }
            assertFalse(row.requireViewById<View>(R.id.iv_image_1).isShown)
        } finally {
            server.stop()
        }
    }
}
