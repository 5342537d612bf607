/*
 * Shows the staff calendar picker and passes back presses to the fragment at
 * select_staff_calendar_fragment so it can cancel the selection.
 */
package jp.syvemex.app.presentation.activity.calendar

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.calendar.SelectStaffCalendarFragment

class SelectStaffCalendarActivity : BaseActivity() {

    override fun onBackPressed() {
        // Because of the as? cast, a missing or differently typed fragment makes back do nothing
        // instead of throwing.
        val fragment = supportFragmentManager.findFragmentById(R.id.select_staff_calendar_fragment) as? SelectStaffCalendarFragment
        fragment?.cancelSelection()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_staff_calendar)
    }
}
