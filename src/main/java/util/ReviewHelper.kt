package util

import android.content.Context
import app.util.getBooleanPref
import app.util.getIntPref
import app.util.setBooleanPref
import app.util.setIntPref

/**
 * When the app asks a user for a store review: the screens count the user's posts under a per-user
 * key ("<officeUserId>prefs_review_count"); once the count reaches [REVIEW_POST_COUNT] the review
 * dialog is offered, unless it was already shown to that user ("<officeUserId>prefs_is_showed_review",
 * which the screens set after showing it and MainFragment clears on each later launch).
 */
object ReviewHelper {
    /** Posts after which a review is asked for. */
    private const val REVIEW_POST_COUNT = 5
    private const val COUNT_SUFFIX = "prefs_review_count"
    private const val SHOWN_SUFFIX = "prefs_is_showed_review"
    private const val LAUNCHED_KEY = "prefs_review_launched"

    /** True on the app's first launch only; later calls return false. */
    fun isFirstLaunch(context: Context): Boolean {
        if (context.getBooleanPref(LAUNCHED_KEY)) return false
        context.setBooleanPref(LAUNCHED_KEY, true)
        return true
    }

    /** Counts one more post under [key]; true when the count has reached the limit and the dialog was not shown yet. */
    fun countToRequestReview(context: Context, key: String): Boolean {
        context.setIntPref(key, context.getIntPref(key) + 1)
        return isReviewCountOver(context, key)
    }

    /** True when the posts counted under [key] have reached the limit and the dialog was not shown yet. */
    fun isReviewCountOver(context: Context, key: String): Boolean =
        context.getIntPref(key) >= REVIEW_POST_COUNT && !context.getBooleanPref(key.removeSuffix(COUNT_SUFFIX) + SHOWN_SUFFIX)
}
