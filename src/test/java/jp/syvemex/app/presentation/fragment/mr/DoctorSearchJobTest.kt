package jp.syvemex.app.presentation.fragment.mr

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.Server

import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.fragments
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.lay
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.texts

/** mr2 finds the doctors on the meetings tab's search page by name, with no error, and pins one, which then comes first; a row opens its profile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoctorSearchJobTest {

    @Test
    fun mrFindsDoctorsByNameAndPinsOneFirst() {
        val server = Server.start(0)
        try {
            val main = signIn("mr2", "Passw0rd!") as FragmentActivity
            main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(1)!!.select()
            settle(1500)
            main.requireViewById<TabLayout>(R.id.mr_tabs).getTabAt(2)!!.select()
            val list = fragments(main.supportFragmentManager).filterIsInstance<SearchMrFragment>().single().rvSearchMr!!
            // the page's separator line took its whole height, so the list had no size and no row to see or tap
            await { list.takeIf { it.height > 0 && it.childCount > 0 } }
            val names = { lay(list); (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.tv_user_name).text.toString() } }
            await { names().takeIf { it == listOf("Sato Ken", "Tanaka Yui", "Kato Mei", "Mori Aki", "Ueno Rin", "Ito Aya") } }
            // the stored list's pinned-first read raised an error dialog over the page
            assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
            tap(list.getChildAt(2).requireViewById<View>(R.id.iv_pin))
            await { names().takeIf { it.firstOrNull() == "Kato Mei" } }
            assertEquals(true, list.getChildAt(0).requireViewById<View>(R.id.iv_pin).isActivated)
            // a row opens the doctor's profile with the meeting aspiration the server keeps for the doctor
            shadowOf(main).clearNextStartedActivities()
            tap(list.getChildAt(names().indexOf("Sato Ken")))
            val profile = open(await { shadowOf(main).nextStartedActivityForResult }.intent)
            await { texts(profile.window.decorView).takeIf { "Weekday afternoons, 15 minutes" in it } }
            // mr2 has no room with the doctor, no message from them and no authority 13: no Message button
            assertFalse("Message" in texts(profile.window.decorView))
        } finally {
            server.stop()
        }
    }
}
