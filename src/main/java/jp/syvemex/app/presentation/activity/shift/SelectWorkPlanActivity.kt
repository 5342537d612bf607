/*
 * Shows the work-plan selection screen. Its companion factories put a BundleWorkPlan under
 * "ap8006_key_data" and a mode integer under "ap8006_action" into the Intent that launches it.
 */
package jp.syvemex.app.presentation.activity.shift

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.shift.BundleWorkPlan
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectWorkPlanActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context, bundleWorkPlan: BundleWorkPlan): Intent {
            val intent = Intent(context, SelectWorkPlanActivity::class.java)
            intent.putExtra("ap8006_key_data", bundleWorkPlan)
            // createIntent writes mode 0 and createActionIntent writes 1, and because the data
            // extra is the same in both, the mode is all that differs between the two Intents.
            intent.putExtra("ap8006_action", 0)
            return intent
        }

        fun createActionIntent(context: Context, bundleWorkPlan: BundleWorkPlan): Intent {
            val intent = Intent(context, SelectWorkPlanActivity::class.java)
            intent.putExtra("ap8006_key_data", bundleWorkPlan)
            intent.putExtra("ap8006_action", 1)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_work_plan)
    }
}
