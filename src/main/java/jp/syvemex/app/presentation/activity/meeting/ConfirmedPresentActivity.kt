/*
 * Shows the activity_confirmed_presentation layout. ConfirmedMeetingActivity.createIntent targets
 * this screen when isPresentation is true, adding FINISHED and FROM_CALENDAR extras.
 */
package jp.syvemex.app.presentation.activity.meeting

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class ConfirmedPresentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirmed_presentation)
    }
}
