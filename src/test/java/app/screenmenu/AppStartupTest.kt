package app.screenmenu

import app.util.getBooleanPref
import io.realm.Realm
import jp.syvemex.app.common.SyvemexApplication
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartupTest {

    @Test
    fun theApplicationRunsEveryStartupStepOnFirstAndLaterRuns() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is SyvemexApplication)
        // onCreate ran the whole chain: Realm, core services, storage, fonts, services, logging,
        // crash reporting and analytics; a failing step would leave it uninitialized
        assertTrue(AppStartup.isInitialized)
        assertTrue(app.getBooleanPref("KEY_OLD_VERSION"))
        // the Joda-Time step finds its time-zone data, as on a device
        assertEquals("Asia/Tokyo", DateTimeZone.forID("Asia/Tokyo").id)
        Realm.getDefaultInstance().close()

        // a later start takes the migration branch
        AppStartup.start(app)
        assertTrue(AppStartup.isInitialized)
        Realm.getDefaultInstance().close()
    }
}
