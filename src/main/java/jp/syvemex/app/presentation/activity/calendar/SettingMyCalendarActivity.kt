/*
 * Shows the personal calendar settings and hands back presses to the fragment at
 * setting_my_calendar_fragment through handleBack.
 */
package jp.syvemex.app.presentation.activity.calendar

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.calendar.SettingMyCalendarFragment

class SettingMyCalendarActivity : BaseActivity() {

    override fun onBackPressed() {
        // This is a plain cast, so the layout must host SettingMyCalendarFragment under this id or
        // the back press throws.
        val fragment = supportFragmentManager.findFragmentById(R.id.setting_my_calendar_fragment) as SettingMyCalendarFragment
        fragment.handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_my_calendar)
    }
}
