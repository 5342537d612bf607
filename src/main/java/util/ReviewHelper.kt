package util

import android.content.Context
import app.util.getBooleanPref
import app.util.getIntPref
import app.util.setBooleanPref
import app.util.setIntPref

/**
 * When the store review dialog may be offered: not on the app's first launch, and only after the
 * review event has come a few times for the same key (one count per user).
 */
object ReviewHelper {
    private const val LAUNCHED_KEY = "prefs_review_launched"
    private const val REVIEW_COUNT_LIMIT = 3

    /** True only on the first call ever on this device; every later call answers false. */
    fun isFirstLaunch(context: Context): Boolean {
        if (context.getBooleanPref(LAUNCHED_KEY)) return false
        context.setBooleanPref(LAUNCHED_KEY, true)
        return true
    }

    /** Counts one more review event under [key]; true once the count goes past the limit. */
    fun isReviewCountOver(context: Context, key: String): Boolean {
        val count = context.getIntPref(key) + 1
        context.setIntPref(key, count)
        return count > REVIEW_COUNT_LIMIT
    }
}
