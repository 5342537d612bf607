/*
 * Shows the meeting demand settings layout and sends back presses to the
 * SettingMeetingDemandFragment's handleBack instead of the default handling.
 */
package jp.syvemex.app.presentation.activity.mr

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.mr.SettingMeetingDemandFragment

/**
 * Activity for SettingMeetingDemand.
 */
class SettingMeetingDemandActivity : BaseActivity() {
    
    /**
     * The cast needs that fragment under setting_meeting_demand_fragment, and super is never
     * called here.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.setting_meeting_demand_fragment) as SettingMeetingDemandFragment)
            .handleBack()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_meeting_demand)
    }
}
