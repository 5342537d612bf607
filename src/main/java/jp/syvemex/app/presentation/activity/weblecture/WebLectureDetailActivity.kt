/*
 * Opens the web lecture detail screen. Its only input is the event ID, passed as the
 * BUNDLE_EVENT_ID string extra; the layout supplies everything else on the screen.
 */
package jp.syvemex.app.presentation.activity.weblecture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class WebLectureDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_lecture_detail)
    }

    companion object {
        fun createIntent(context: Context?, eventId: String): Intent {
            val intent = Intent(context, WebLectureDetailActivity::class.java)
            intent.putExtra("BUNDLE_EVENT_ID", eventId)
            return intent
        }
    }
}
