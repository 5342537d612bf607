package jp.syvemex.app.presentation.activity.reception

import android.bluetooth.BluetoothAdapter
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

    /** The app still counts that contract as active: the card screen's update opens the pairing, not the no-contract gate. */
    @Test
    fun aContractScheduledForCancellationStillOpensThePairing() {
        val server = Server.start(0)
        try {
            BluetoothAdapter.getDefaultAdapter().enable()
            signIn("mr3", "Passw0rd!")
            val card = open(ElectronicCardActivity.createIntent(RuntimeEnvironment.getApplication()))
            card.tap(R.id.tv_update)
            assertEquals(PairingCardActivity::class.java.name, await { shadowOf(card).nextStartedActivityForResult }.intent.component!!.className)
        } finally {
            server.stop()
        }
    }
}
