/*
 * Shows the drug selection layout and offers createIntent, which packs an optional list of already
 * chosen Drug objects into the launch intent.
 */
package jp.syvemex.app.presentation.activity.mr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.Drug
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Activity for selecting drugs.
 */
class SelectDrugActivity : BaseActivity() {
    
    companion object {
        /**
         * Creates the intent for SelectDrugActivity.
         */
        fun createIntent(
            context: Context?,
            selectedDrugs: ArrayList<Drug>?
        ): Intent {
            val intent = Intent(context, SelectDrugActivity::class.java)
            val bundle = Bundle().apply {
                // The list goes in under the key DRUG_SELECTED_DATA, so whatever reads this intent
                // has to use that same key string.
                putParcelableArrayList("DRUG_SELECTED_DATA", selectedDrugs)
            }
            intent.putExtras(bundle)
            return intent
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_drug)
    }
}
