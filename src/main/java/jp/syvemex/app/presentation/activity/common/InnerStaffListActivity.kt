/*
 * Only inflates the inner staff list layout. The companion offers a factory for an intent with no
 * extras.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class InnerStaffListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inner_staff_list)
    }

    companion object {

        /**
         * No extras are put, because the screen takes no input from its caller.
         */
        fun createIntent(context: Context?): Intent {
            return Intent(context, InnerStaffListActivity::class.java)
        }

    }


}
