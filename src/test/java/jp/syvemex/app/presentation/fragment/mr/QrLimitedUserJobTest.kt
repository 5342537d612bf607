package jp.syvemex.app.presentation.fragment.mr

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server

/**
 * qrdoctor1, whom the server's QR function restriction limits, opens the meeting list: it shows the
 * limited notice, and its request button asks the server, which records the request; the button then reads Requested.
 */
@RunWith(RobolectricTestRunner::class)
class QrLimitedUserJobTest {

    private fun shown(v: View, id: Int): View? = when {
        v.id == id && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), id) }
        else -> null
    }

    @Test
    fun theMeetingListIsGatedByTheServersRestriction() {
        val server = Server.start(0)
        try {
            val main = signIn("qrdoctor1", "Passw0rd!")
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(1)!!.view)
            settle(500)
            val page = (main.requireViewById<ViewPager2>(R.id.pager).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
            tap(page.requireViewById<TabLayout>(R.id.mr_tabs).getTabAt(1)!!.view)
            val request = await { shown(page, R.id.btnRequestPermission)?.takeIf { it.width > 0 } }
            assertEquals(main.getString(R.string.COMMON_LIMITED_GUIDE), (shown(page, R.id.txtLimitedGuide) as TextView).text.toString())
            tap(request)
            await { server.accounts().user("user-6").get("qrInvitationFunctionRestriction").takeIf { it == "2" } }
            // the button then tells the request is made (the app draws the answer, it does not send the request again)
            await { (request as TextView).text.toString().takeIf { it == main.getString(R.string.COMMON_LIMITED_REQUESTING_BTN_LABEL) } }
        } finally {
            server.stop()
        }
    }
}
