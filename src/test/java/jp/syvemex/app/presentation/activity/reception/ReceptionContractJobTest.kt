package jp.syvemex.app.presentation.activity.reception

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server

/** The card jobs' contract gate as mr3 meets it, whose meeting contract is scheduled for cancellation (UNREGISTERING_SCHEDULED). */
@RunWith(RobolectricTestRunner::class)
class ReceptionContractJobTest {

    /** mr3 handles no hospital, which the check-in's message tells with its help link; the app still counts that contract as active: the card screen's update opens the pairing, not the no-contract gate. */
    @Test
    fun aContractScheduledForCancellationStillOpensThePairing() {
        val server = Server.start(0)
        try {
            BluetoothAdapter.getDefaultAdapter().enable()
            val main = signIn("mr3", "Passw0rd!")
            // mr3 handles no hospital: the side menu's check-in says so, and the message's FAQ opens the help page in the browser
            val hospitals = ReceptionSteps.menuRow(main, 2)
            val message = await { hospitals.findViewById<TextView>(R.id.tv_err_check_in)?.takeIf { it.isShown } }
            (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single().onClick(message)
            assertEquals(server.url() + "pr/faq", await { shadowOf(hospitals).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }.dataString)
            val card = open(ElectronicCardActivity.createIntent(RuntimeEnvironment.getApplication()))
            card.tap(R.id.tv_update)
            assertEquals(PairingCardActivity::class.java.name, await { shadowOf(card).nextStartedActivityForResult }.intent.component!!.className)
        } finally {
            server.stop()
        }
    }
}
