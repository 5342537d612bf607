/*
 * Hosts the meeting purpose selection layout, and its createIntent puts a user type and an
 * optional purpose group into the launch intent. Back presses skip the default handling. Instead
 * they ask every SelectMeetingPurposeFragment held by the fragment manager to return its selected
 * groups.
 */
package jp.syvemex.app.presentation.activity.mr

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.MeetingPurpose
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.mr.SelectMeetingPurposeFragment

class SelectMeetingPurposeActivity : BaseActivity() {
    
    companion object {      
        /**
         * Creates the intent for SelectMeetingPurposeActivity.
         */
        fun createIntent(
            context: Context?, 
            type: Int,
            purposeGroup: MeetingPurpose.Purpose?
        ): Intent {
            val intent = Intent(context, SelectMeetingPurposeActivity::class.java).apply {
                putExtra("USER_TYPE_DATA", type)
                putExtra("PURPOSE_GROUP_SELECTED_DATA", purposeGroup)
            }
            return intent
        }
    }
    
    @SuppressLint("RestrictedApi")
    override fun onBackPressed() {
        // super.onBackPressed is never called, so back only reaches the fragments. If no
        // SelectMeetingPurposeFragment is attached, the loop runs zero times and back does nothing
        // here.
        val selectMeetingPurposeFragments =
            supportFragmentManager.fragments.asSequence()
                .filterIsInstance<SelectMeetingPurposeFragment>()
        for (fragment in selectMeetingPurposeFragments) {
            fragment.returnSelectedGroups()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_meeting_purpose)
    }
}
