package jp.syvemex.app.presentation.fragment

import android.app.Activity
import android.view.View
import android.widget.TextView
import jp.syvemex.app.R
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.openSideMenu
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.presentation.activity.TermsOfServiceActivity
import jp.syvemex.app.presentation.adapter.holder.sidemenu.MenuPrMgtViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server

/** mr1 (terms not approved) signs in, is shown the terms, ticks the box and taps the header's Agree; the server records it, and the next start opens mr1's menu. */
@RunWith(RobolectricTestRunner::class)
class TermsAgreeTest {
    @Test
    fun agreeingApprovesTheTerms() {
        val server = Server.start(0)
        try {
            val terms = signIn("mr1", "Passw0rd!")
            assertEquals(TermsOfServiceActivity::class.java, terms.javaClass)
            await { terms.requireViewById<TextView>(R.id.tv_term_service).text.ifEmpty { null } }
            tap(terms.requireViewById(R.id.ll_checkbox))
            val agree = terms.window.decorView.touchables.filterIsInstance<TextView>()
                .single { it.text == terms.getString(R.string.TERMS_OF_SERVICE_AGREE) }
            assertTrue(agree.isShown)
            tap(agree)
            await { terms.isFinishing.takeIf { it } }
            assertEquals(Activity.RESULT_OK, shadowOf(terms).resultCode)
            assertEquals("3", server.accounts().user("user-2").get("approvedTermOfUse"))

            // mr1 (PR_MGT) starts the app again: the main screen's side menu shows the pass-code row as its switch,
            // and the lock state's redraw of that row binds
            val app = RuntimeEnvironment.getApplication()
            val main = open(await { shadowOf(open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)).nextStartedActivity })
            val menu = openSideMenu(main)
            menu.scrollToPosition(9)
            settle(50)
            assertTrue(menu.findViewHolderForAdapterPosition(9) is MenuPrMgtViewHolder.PassCode)
            menu.adapter!!.notifyItemChanged(9, "PAYLOAD_PASS_CODE_STATE")
            settle(50)
        } finally {
            server.stop()
        }
    }
}
