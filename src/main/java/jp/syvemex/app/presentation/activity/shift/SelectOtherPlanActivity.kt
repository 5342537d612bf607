/*
 * Shows the other-plan selection screen, and its two companion factories build the Intent that
 * launches it, with the BundleOtherPlan under "ap8007_key_data" and a mode integer under
 * "ap8007_action".
 */
package jp.syvemex.app.presentation.activity.shift

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.shift.BundleOtherPlan
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectOtherPlanActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context, bundleOtherPlan: BundleOtherPlan): Intent {
            // apply sets both extras on the new Intent and returns that same Intent. The mode is 0
            // here and 1 in createActionIntent, and that is the only difference between the two.
            return Intent(context, SelectOtherPlanActivity::class.java).apply {
                putExtra("ap8007_key_data", bundleOtherPlan)
                putExtra("ap8007_action", 0)
            }
        }

        fun createActionIntent(context: Context, bundleOtherPlan: BundleOtherPlan): Intent {
            return Intent(context, SelectOtherPlanActivity::class.java).apply {
                putExtra("ap8007_key_data", bundleOtherPlan)
                putExtra("ap8007_action", 1)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_other_plan)
    }
}
