package jp.syvemex.app.presentation.fragment

import android.app.Activity
import android.view.View
import android.widget.TextView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.activity.TermsOfServiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server

/** mr1 (terms not approved) signs in, is shown the terms, ticks the box and taps the header's Agree; the server records it. */
@RunWith(RobolectricTestRunner::class)
class TermsAgreeTest {
    @Test
    fun agreeingApprovesTheTerms() {
        val server = Server.start(0)
        try {
            val terms = signIn("mr1", "Passw0rd!")
            assertEquals(TermsOfServiceActivity::class.java, terms.javaClass)
            await { terms.requireViewById<TextView>(R.id.tv_term_service).text.ifEmpty { null } }
            terms.requireViewById<View>(R.id.ll_checkbox).performClick()
            val agree = terms.window.decorView.touchables.filterIsInstance<TextView>()
                .single { it.text == terms.getString(R.string.TERMS_OF_SERVICE_AGREE) }
            assertTrue(agree.isShown)
            agree.performClick()
            await { terms.isFinishing.takeIf { it } }
            assertEquals(Activity.RESULT_OK, shadowOf(terms).resultCode)
            assertEquals("3", server.accounts().user("user-2").get("approvedTermOfUse"))
        } finally {
            server.stop()
        }
    }
}
