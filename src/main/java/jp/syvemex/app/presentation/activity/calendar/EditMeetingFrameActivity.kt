/*
 * Shows the meeting-frame editor layout and sends Back to every attached
 * EditMeetingFrameFragment's finishScreen. super is not called, so with no such fragment Back does
 * nothing.
 */
package jp.syvemex.app.presentation.activity.calendar

import android.annotation.SuppressLint
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.calendar.EditMeetingFrameFragment

class EditMeetingFrameActivity : BaseActivity() {

    @SuppressLint("RestrictedApi")
    override fun onBackPressed() {
        supportFragmentManager.fragments.filterIsInstance<EditMeetingFrameFragment>()
            .forEach(EditMeetingFrameFragment::finishScreen)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_meeting_frame)
    }

    companion object Launcher
}
