/*
 * Shows the activity_seting_meeting_rule layout on creation and has no other behaviour, intent
 * helpers or state.
 */
package jp.syvemex.app.presentation.activity.mr

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Activity for SettingMeetingRule.
 */
class SettingMeetingRuleActivity : BaseActivity() {
       
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_meeting_rule)
    }
}
