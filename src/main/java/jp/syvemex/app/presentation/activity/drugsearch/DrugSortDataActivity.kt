/*
 * Inflates the drug refine-data layout in onCreate; its companion object is empty, so this class
 * offers no Intent factory of its own.
 */
package jp.syvemex.app.presentation.activity.drugsearch

import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class DrugSortDataActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drug_refine_data)
    }

    companion object {

    }
}
