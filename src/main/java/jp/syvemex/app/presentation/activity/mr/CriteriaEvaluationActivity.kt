/*
 * Shows the activity_criteria_evaluation layout.
 */
package jp.syvemex.app.presentation.activity.mr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class CriteriaEvaluationActivity : BaseActivity() {

    companion object{

        /**
         * The intent carries no extras, so the screen gets nothing from its caller through it.
         */
        fun createIntent(context: Context?): Intent {
            return Intent(context, CriteriaEvaluationActivity::class.java)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_criteria_evaluation)
    }
}
