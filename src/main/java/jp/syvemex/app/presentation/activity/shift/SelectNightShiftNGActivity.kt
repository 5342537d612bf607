/*
 * Shows the night-shift NG selection screen and builds the Intent that launches it through two
 * companion factories. Each stores the BundleNightShiftNg under "AP8005_KEY_DATA" and an action
 * type under "AP8005_ACTION_TYPE".
 */
package jp.syvemex.app.presentation.activity.shift

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.shift.BundleNightShiftNg
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectNightShiftNGActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_night_shift_ng)
    }

    companion object {

        fun createIntent(context: Context, bundleNG: BundleNightShiftNg): Intent {
            val intent = Intent(context, SelectNightShiftNGActivity::class.java)
            intent.putExtra("AP8005_KEY_DATA", bundleNG)
            // Type 0 marks the plain launch and createActionIntent stores 1 under the same key,
            // while the data extra is the same in both.
            intent.putExtra("AP8005_ACTION_TYPE", 0)
            return intent
        }

        fun createActionIntent(context: Context, bundleNG: BundleNightShiftNg): Intent {
            val intent = Intent(context, SelectNightShiftNGActivity::class.java)
            val bundle = Bundle()
            intent.putExtra("AP8005_KEY_DATA", bundleNG)
            intent.putExtra("AP8005_ACTION_TYPE", 1)
            intent.putExtras(bundle)
            return intent
        }
    }
}
