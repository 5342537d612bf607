/*
 * Checks that launching SplashActivity with nobody signed in routes to LoginActivity, by reading
 * the next activity that the splash screen starts.
 */
package jp.syvemex.app.presentation.activity

import android.content.Intent
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivitySignedOutTest {

    @Test
    fun launchingWithNoSignedInUserOpensTheLogin() {
        // The launcher action and category are set, and the component is named explicitly.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("jp.syvemex.app", SplashActivity::class.java.name)
        val splash = open(launch)
        // the opening checks run on Rx schedulers: wait for the route
        assertEquals(LoginActivity::class.java.name, await { shadowOf(splash).nextStartedActivity }.component?.className)
    }
}
