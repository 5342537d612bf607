/*
 * Shows the outer calendar settings by inflating its layout; back handling is inherited from
 * BaseActivity unchanged.
 */
package jp.syvemex.app.presentation.activity.calendar

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class SettingOuterCalendarActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_outer_calendar)
    }
}
