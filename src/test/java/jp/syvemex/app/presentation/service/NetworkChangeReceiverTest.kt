/*
 * Sends a connectivity broadcast with a disconnected Wi-Fi NetworkInfo to the application, and
 * checks that the application's network-state stream emits exactly one value,
 * NETWORK_DISCONNECTED.
 */
package jp.syvemex.app.presentation.service

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import jp.syvemex.app.common.SyvemexApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The application listens to the system's connectivity broadcast and hands a lost network on to the presenters. */
@RunWith(RobolectricTestRunner::class)
class NetworkChangeReceiverTest {

    @Test
    fun aDisconnectedNetworkReachesTheNetworkState() {
        val app = RuntimeEnvironment.getApplication() as SyvemexApplication
        // The test observer subscribes before the broadcast, so the state it causes is recorded.
        val states = app.observeNetworkState().test()
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info))
        // Idling the main looper delivers the broadcast to its receiver before the values are
        // asserted.
        shadowOf(Looper.getMainLooper()).idle()
        states.assertValues("NETWORK_DISCONNECTED")
    }
}
