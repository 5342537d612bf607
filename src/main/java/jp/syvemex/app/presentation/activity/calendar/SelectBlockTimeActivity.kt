/*
 * Shows the block-time picker layout and sends Back to every attached SelectBlockTimeFragment's
 * cancelSelection. super is not called, so with no such fragment Back does nothing.
 */
package jp.syvemex.app.presentation.activity.calendar

import android.annotation.SuppressLint
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.calendar.SelectBlockTimeFragment

class SelectBlockTimeActivity : BaseActivity() {

    @SuppressLint("RestrictedApi")
    override fun onBackPressed() {
        supportFragmentManager.fragments.filterIsInstance<SelectBlockTimeFragment>()
            .forEach(SelectBlockTimeFragment::cancelSelection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_block_time)
    }

    companion object Launcher
}
