/*
 * Shows the inner-group calendar picker from its layout and sends back presses to
 * SelectInnerGroupCalendarFragment, whose cancelAndFinish is left to end the screen.
 */
package jp.syvemex.app.presentation.activity.calendar

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.calendar.SelectInnerGroupCalendarFragment

class SelectInnerGroupCalendarActivity : BaseActivity() {

    /**
     * The default back handling is skipped, so if no such fragment is attached, a back press does
     * nothing.
     */
    override fun onBackPressed() {
        val listFragment = supportFragmentManager.fragments.filterIsInstance<SelectInnerGroupCalendarFragment>()
        for (fr in listFragment) {
            (fr as SelectInnerGroupCalendarFragment).cancelAndFinish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_inner_group_calendar)
    }
}
