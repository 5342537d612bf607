/*
 * Shows the activity_blocked_mr_list layout. It has no intent builder and reads no extras here.
 */
package jp.syvemex.app.presentation.activity.mr

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class BlockedMrListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blocked_mr_list)
    }
}
