/*
 * Shows the meeting-frame owner picker from its layout; back presses go to each attached
 * SelectMeetingFrameOwnerFragment so it can cancel the selection.
 */
package jp.syvemex.app.presentation.activity.calendar

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.calendar.SelectMeetingFrameOwnerFragment

class SelectMeetingFrameOwnerActivity : BaseActivity() {

    /**
     * The default back handling is not called, so with no matching fragment attached a back press
     * has no effect.
     */
    override fun onBackPressed() {
        val listFragment = supportFragmentManager.fragments.filterIsInstance<SelectMeetingFrameOwnerFragment>()
        for (fr in listFragment) {
            (fr as SelectMeetingFrameOwnerFragment).cancelSelection()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_meeting_frame_owner)
    }
}
