package jp.syvemex.app.presentation.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.openSideMenu
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.tapMenuRow
import jp.syvemex.app.presentation.fragment.group.HandlingGroupListFragment
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.http
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server

/**
 * doctor1 logs out from the side menu: the server drops the device, the sign-in opens, and so does the next start;
 * mr2 signs in there and his groups tab lists his group alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LogoutTest {

    /**
     * Opens the groups tab and reads its rows top to bottom (each group's name and its unseen badge if shown), from the
     * first row shown until the server's list has landed: each reading that differs from the one before.
     */
    private fun groupRows(main: Activity): List<List<String>> {
        main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(3)!!.select()
        await { main.findViewById<TabLayout>(R.id.chat_tabs)?.getTabAt(1) }.select()
        val page = await { (main as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.firstOrNull { it is HandlingGroupListFragment && it.view != null } }
        val list = page.requireView().requireViewById<RecyclerView>(R.id.rcv_list)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }.mapNotNull { row ->
            row.findViewById<TextView>(R.id.tv_group_name)?.text?.toString()
                ?.plus(row.requireViewById<TextView>(R.id.tv_unseen).takeIf { it.isShown }?.let { " (${it.text})" } ?: "") }
        val readings = mutableListOf(await { settle(20); rows().ifEmpty { null } })
        val end = System.currentTimeMillis() + 3500
        while (System.currentTimeMillis() < end) rows().takeIf { it != readings.last() }?.let { readings += it } ?: settle(20)
        return readings
    }

    @Test
    fun logoutSignsOutForTheNextStart() {
        val server = Server.start(0)
        try {
            // doctor1, on another phone, makes a handling group with mr2
            fun token(login: String) = JSONObject(http(server, "uaa/oauth/token", "grant_type=password&username=$login&password=Passw0rd%21" +
                "&client_id=syvemex-android&client_secret=syvemex-android-secret")).getString("access_token")
            http(server, "api/pr/group/handling", """{"groupName":"Nagoya renal liaison","members":[{"officeUserId":"ou-5"}]}""", token("doctor1"))
            val main = signIn("doctor1", "Passw0rd!")
            assertEquals(listOf("Kita Pharma handling (1)", "Nagoya renal liaison"), groupRows(main).last().sorted())
            assertEquals(1, server.accounts().devicesOf("user-1").size)
            tapMenuRow(openSideMenu(main), 15)
            tap(await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_alert_yes)?.takeIf { it.width > 0 } })
            val app = RuntimeEnvironment.getApplication()
            await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name } }
            assertEquals(listOf<String>(), server.accounts().devicesOf("user-1"))

            val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            assertEquals(LoginActivity::class.java.name, await { shadowOf(splash).nextStartedActivityForResult }.intent.component!!.className)

            // mr2 signs in on the same phone: his groups tab lists his group once, and none of doctor1's, from its first row on
            assertEquals(listOf(listOf("Nagoya renal liaison")), groupRows(signIn("mr2", "Passw0rd!")))
        } finally {
            server.stop()
        }
    }
}
