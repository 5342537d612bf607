/*
 * Shows the group calendar settings and lets the fragment at setting_group_calendar_fragment
 * decide what back does, through handleBack.
 */
package jp.syvemex.app.presentation.activity.calendar

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.calendar.SettingGroupCalendarFragment

class SettingGroupCalendarActivity : BaseActivity() {

    override fun onBackPressed() {
        // This is a plain cast, so if that id holds no SettingGroupCalendarFragment, the back
        // press throws.
        val fragment = supportFragmentManager.findFragmentById(R.id.setting_group_calendar_fragment) as SettingGroupCalendarFragment
        fragment.handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_group_calendar)
    }
}
