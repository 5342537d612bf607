/*
 * Opens the list of users interested in a web lecture. The event ID goes in the BUNDLE_EVENT_ID
 * extra, the same key the detail screen's intent uses.
 */
package jp.syvemex.app.presentation.activity.weblecture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class WebLectureInterestedUsersActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weblecture_interested_user_list)
    }

    companion object {
        /**
         * Both factory methods return the same intent, so callers may use either one.
         */
        fun createIntent(context: Context?, eventId: String): Intent {
            val intent = Intent(context, WebLectureInterestedUsersActivity::class.java)
            intent.putExtra("BUNDLE_EVENT_ID", eventId)
            return intent
        }

        /** The detail screen's name for [createIntent]. */
        fun newIntent(context: Context?, eventId: String): Intent = createIntent(context, eventId)
    }
}
