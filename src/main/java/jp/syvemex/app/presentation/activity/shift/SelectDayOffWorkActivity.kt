/*
 * Shows the day-off selection screen and provides two companion factories that build the Intent
 * that launches it. Both put the same BundleOffWork under "ap8004_key_data" and differ only in the
 * "ap8004_action" integer, so the caller picks the mode by picking the factory.
 */
package jp.syvemex.app.presentation.activity.shift

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.shift.BundleOffWork
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectDayOffWorkActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_day_off_work)
    }

    companion object {

        fun createIntent(context: Context, bundleOffWork: BundleOffWork): Intent {
            val intent = Intent(context, SelectDayOffWorkActivity::class.java)
            intent.putExtra("ap8004_key_data", bundleOffWork)
            // Mode 0 marks the plain launch, and createActionIntent writes 1 under the same key.
            intent.putExtra("ap8004_action", 0)
            return intent
        }

        fun createActionIntent(context: Context, bundleOffWork: BundleOffWork): Intent {
            val intent = Intent(context, SelectDayOffWorkActivity::class.java)
            intent.putExtra("ap8004_key_data", bundleOffWork)
            intent.putExtra("ap8004_action", 1)
            return intent
        }
    }
}
