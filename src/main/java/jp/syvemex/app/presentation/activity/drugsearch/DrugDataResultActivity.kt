/*
 * Shows drug data results by inflating a layout in onCreate; the companion's newIntent builds a
 * launch Intent that targets this class and carries no extras.
 */
package jp.syvemex.app.presentation.activity.drugsearch

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class DrugDataResultActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drug_result)
    }

    companion object {

        fun newIntent(context: Context?): Intent {
            return Intent(context, DrugDataResultActivity::class.java)
        }
    }
}
