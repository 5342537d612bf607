/*
 * Shows the meeting day settings layout and builds its launch intent around one day-of-week
 * setting stored under DAY_TIME_SETTING_DATA. Back presses do not take the default path. They call
 * onRefreshRequested on the SettingMeetingDayFragment found in the layout.
 */
package jp.syvemex.app.presentation.activity.mr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.mr.SettingMeetingDayFragment

/**
 * Activity for setting meeting day preferences.
 */
class SettingMeetingDayActivity : BaseActivity() {
     
    companion object {
        /**
         * Creates the intent for SettingMeetingDayActivity.
         */
        fun createIntent(context: Context?, timeSetting: MeetingTimeSettings.DayOfWeekSettings): Intent {
            val intent = Intent(context, SettingMeetingDayActivity::class.java).apply {
                putExtra("DAY_TIME_SETTING_DATA", timeSetting)
            }
            return intent
        }
    }
    
    /**
     * The layout must hold a SettingMeetingDayFragment with id setting_meeting_day_fragment,
     * because the non-null cast throws otherwise. super is not called, so this method never
     * finishes the activity itself.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.setting_meeting_day_fragment) as SettingMeetingDayFragment)
            .onRefreshRequested()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_meeting_day)
    }
}
