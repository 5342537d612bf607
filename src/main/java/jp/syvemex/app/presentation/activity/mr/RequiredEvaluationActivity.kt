/*
 * Shows the activity_required_evaluation layout and blocks back navigation unless the launch
 * intent allows it.
 */
package jp.syvemex.app.presentation.activity.mr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class RequiredEvaluationActivity : BaseActivity() {
    companion object {
        /**
         * The intent has no FROM_AP1027 extra, so back presses are ignored unless the caller adds
         * that extra.
         */
        fun createIntent(context: Context?): Intent {
            return Intent(context, RequiredEvaluationActivity::class.java)
        }
    }

    /**
     * Back only works when FROM_AP1027 is true. Otherwise the press is consumed and the screen
     * stays.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra("FROM_AP1027", false)){
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_required_evaluation)
    }
}
