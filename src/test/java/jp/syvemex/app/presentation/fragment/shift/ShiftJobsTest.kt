package jp.syvemex.app.presentation.fragment.shift

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.activity.shift.RegisterAspirationShiftActivity
import jp.syvemex.app.presentation.fragment.calendar.CalendarFragment
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.find
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest.Companion.next
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server

/**
 * doctor1's shift entry on the calendar tab: the published departments, then the picked
 * department's wishes, registered over the version they were read at.
 */
@RunWith(RobolectricTestRunner::class)
class ShiftJobsTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun departmentPickedThenWishesRegistered() {
        val main = signIn("doctor1", "Passw0rd!")
        main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(4)!!.select()
        settle(2000)
        (find(main, CalendarFragment::class.java).headerBar!!.menu.getItem(0) as MenuItemImpl).invoke()
        val toPicker = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).clearNextStartedActivities()
        val picker = open(toPicker)
        val rows = picker.requireViewById<RecyclerView>(R.id.rv_department)
        await { rows.childCount.takeIf { it == 2 } }
        assertEquals("Internal medicine", rows.getChildAt(1).requireViewById<TextView>(R.id.tv_name).text.toString())
        rows.getChildAt(1).performClick()
        shadowOf(main).receiveResult(toPicker, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val wishes = open(next(main))
        assertTrue(wishes is RegisterAspirationShiftActivity)
        settle(1500)
        wishes.requireViewById<View>(R.id.btn_complete).performClick()
        settle(500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_alert_yes)!!.performClick()
        // the latest dialog is the progress one until the answer comes
        await { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_alert_content)?.text?.toString()?.takeIf { it == wishes.getString(R.string.AP8003_SAVE_SUCCESS) } }
        // the write raised the version the wishes were read at (1) and marked the shift node
        assertEquals(2, ((server.tree().get("shift/ou-1/dept-1") as Map<*, *>)["version"] as Number).toInt())
    }
}
