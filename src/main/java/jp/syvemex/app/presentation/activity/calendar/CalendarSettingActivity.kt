/*
 * Shows the calendar settings layout and lets CalendarSettingFragment decide what Back does. The
 * companion gives a launch intent with no extras.
 */
package jp.syvemex.app.presentation.activity.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.calendar.CalendarSettingFragment

class CalendarSettingActivity : BaseActivity()  {
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.calendar_setting_fragment) as? CalendarSettingFragment
        // With the fragment present, Back calls finishWithSetting instead of the default
        // behaviour; without it, Back falls through to super.
        if(fragment == null) super.onBackPressed() else fragment.finishWithSetting()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_setting)
    }

    companion object Launcher {
        fun createIntent(context: Context?): Intent {
            return Intent(context, CalendarSettingActivity::class.java)
        }
    }
}
