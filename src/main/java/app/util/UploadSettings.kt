/*
 * Holds upload setting values: a per-user key and a list of regex character-class fragments.
 */
package app.util

import app.util.AppEnvironment as AppContext

/**
 * Upload settings values.
 */
object UploadSettings {
    /**
     * The key is rebuilt on every read from the current user's id plus _Skipping, and throws when
     * there is no user.
     */
    val skipKey: String
        get() {
            val user = AppContext.instance.application.currentUser()
            return user!!.id + "_Skipping"
        }

    /**
     * Available character set patterns.
     */
    val characterSets: ArrayList<String> = arrayListOf(
        "A-Z", "a-z", "0-9",
        "`~!@#$%^&*()\\-_=+\\\\|\\[{\\]};:'\\\",<.>/?"
    )
}
