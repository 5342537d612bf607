/*
 * Places a web-meeting call from the visit list for a pair with no chat room yet, and checks the
 * room the call leaves behind. callFromTheVisitList holds the shared setup. mr2 requests a web
 * meeting over HTTP and doctor1 approves it, then the given user signs in and calls twice from the
 * meeting's row. The helper checks that both calls carry the same room id, and that doctor1's chat
 * list holds one room with that id and the MR office's name. It then hands the activity, list and
 * room id to a follow-on block. This file's test uses that block to check that two other entry
 * points open the same room.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.meeting.MeetingListAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.views
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import jp.syvemex.app.presentation.activity.WebMeetingActivity
import jp.syvemex.app.presentation.widget.MrActionButton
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
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.texts

/** mr2 calls doctor1 from their accepted web meeting in the visit list, though the two have no chat room yet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VisitListCallJobTest {

    /**
     * Runs as mr2; the block starts only after the room id is checked, so each assertion here
     * compares against that id.
     */
    @Test
    fun theCallButtonOpensTheWebMeetingOfAPairWithNoRoom() = callFromTheVisitList("mr2") { main, list, room ->
        // the pair has a room now: the meeting's chat row and the doctor's Message button open it
        val opens = { control: View ->
            shadowOf(main).clearNextStartedActivities()
            tap(control)
            await { shadowOf(main).nextStartedActivity }.getParcelableExtra<Room>("ap2004_key_room_data")!!.id
        }
        tap(await { lay(list); list.findViewHolderForAdapterPosition(1) }.itemView)
        val meeting = open(await { shadowOf(main).nextStartedActivity })
        // opens clears pending starts before its tap, so the Room parcelled into the next started
        // intent is the one this control launched.
        assertEquals(room, opens(await { meeting.findViewById<View>(R.id.sb_chat_room)?.takeIf { it.isShown } }))
        // The inner tab at index 2 holds the fragment whose list is searched for the doctor.
        tap(main.requireViewById<TabLayout>(R.id.mr_tabs).getTabAt(2)!!.view)
        val doctors = fragments(main.supportFragmentManager).filterIsInstance<SearchMrFragment>().single().rvSearchMr!!
        // Only children currently laid out are searched, which is why lay runs first inside the
        // await; a row counts when its name text equals the doctor's name.
        tap(await { lay(doctors); (0 until doctors.childCount).map { doctors.getChildAt(it) }.firstOrNull { it.requireViewById<TextView>(R.id.tv_user_name).text == "Sato Ken" } })
        val profile = open(await { shadowOf(main).nextStartedActivityForResult }.intent)
        // The Message button is the MrActionButton whose only text is Message; it must open the
        // same room as the meeting's chat button.
        assertEquals(room, opens(await { views(profile.window.decorView).filterIsInstance<MrActionButton>().firstOrNull { texts(it) == listOf("Message") } }))
    }

    companion object {
        /** [who] calls the other from their accepted web meeting; the room made is named for the MR's office, whoever calls; [then] goes on from the visit list with the room's id. */
        fun callFromTheVisitList(who: String, then: (FragmentActivity, RecyclerView, String) -> Unit = { _, _, _ -> }) {
            // Everything runs inside try, including the follow-on block, so the server stays up
            // for the block and is stopped whatever it does.
            val server = Server.start(0)
            try {
                val token = { name: String -> JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=$name&password=Passw0rd%21" +
                    "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString }
                val dr = token("doctor1")
                // The meeting is always requested by mr2, whoever signs in later; mr2's token is
                // fetched inline for this one request.
                http(server, "api/pr/meeting/request/new", """{"dr":{"drOfficeUserId":"ou-1"},"purpose":"Dosage","meetingMode":1,"webMeetingType":"CALMELIO",
                    "candidacyTimes":[{"startTime":"2030-01-16T10:00:00+0900","endTime":"2030-01-16T10:30:00+0900"}]}""", token("mr2"))
                val id = JsonParser.parseString(http(server, "api/v2/pr/meeting/list", "", dr)).asJsonArray[0].asJsonObject["id"].asString
                http(server, "api/pr/meeting/inrequest/from_dr/approval", """{"requestId":"$id"}""", dr)

                val main = signIn(who, "Passw0rd!") as FragmentActivity
                tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(1)!!.view)
                settle(1500)
                tap(main.requireViewById<TabLayout>(R.id.mr_tabs).getTabAt(1)!!.view)
                val list = fragments(main.supportFragmentManager).filterIsInstance<MeetingListFragment>().single().rvMeetingList
                await { (list.adapter as MeetingListAdapter).getChildCount(0).takeIf { it == 1 } }
                // Row 0 is tapped before the meeting's row at position 1 is used; pending starts
                // are then cleared so that the first WebMeetingActivity intent found belongs to a
                // call.
                tap(await { lay(list); list.findViewHolderForAdapterPosition(0) }.itemView)
                shadowOf(main).clearNextStartedActivities()
                // call taps the call icon on row 1, confirms the alert and returns the
                // WebMeetingActivity intent. The alert counts only while it is showing and its yes
                // button has a width, so an alert left from an earlier call is not reused.
                val call = {
                    tap(await { lay(list); list.findViewHolderForAdapterPosition(1) }.itemView.requireViewById<View>(R.id.img_wm_yellow))
                    tap(await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_alert_yes)?.takeIf { it.width > 0 } })
                    await { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == WebMeetingActivity::class.java.name } }
                }
                val first = call()
                val meeting = open(first)
                // The first call's screen must show its calling text before it is finished, so
                // that the second call starts from the list again.
                await { meeting.findViewById<TextView>(R.id.tv_notify)?.text?.takeIf { it == "Calling…" } }
                meeting.finish()
                // the room made for the pair is the one the next call finds
                assertEquals(first.getParcelableExtra<WMRoomRQ>("KEY_WM_ROOM_INFO")!!.id, call().getParcelableExtra<WMRoomRQ>("KEY_WM_ROOM_INFO")!!.id)
                // single throws unless exactly one of doctor1's rooms has the first call's room
                // id.
                val room = JsonParser.parseString(http(server, "api/dr/ch/chats/list", "", dr)).asJsonObject["roomInfos"].asJsonArray
                    .map { it.asJsonObject }.single { it["roomId"].asString == first.getParcelableExtra<WMRoomRQ>("KEY_WM_ROOM_INFO")!!.id }
                // The display name must be the MR's office name, whichever user placed the call.
                assertEquals("Kita Pharma", room["displayName"].asString)
                then(main, list, room["roomId"].asString)
            } finally {
                server.stop()
            }
        }
    }
}
