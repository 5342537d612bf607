/*
 * Builds the launch intent for the activity_cm_select_drug screen, passing drug lists and two
 * filter flags.
 */
package jp.syvemex.app.presentation.activity.mr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.ArrayList
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.Drug
import jp.syvemex.app.domain.model.meeting.DrugInCharge
import jp.syvemex.app.presentation.activity.BaseActivity

class CMSelectDrugActivity : BaseActivity() {

    companion object {

        fun createIntent(
            context: Context?,
            list: ArrayList<Drug>?,
            inCharge: Boolean,
            notInCharge: Boolean,
            listDrug: ArrayList<DrugInCharge>
        ): Intent {
            return Intent(context, CMSelectDrugActivity::class.java).apply {
                // The extras are gathered in a Bundle and merged in with putExtras. The receiver
                // reads them from the intent's extras like any putExtra value.
                val bundle = Bundle()
                // list may be null, which is stored as a null entry. listDrug must be non-null.
                bundle.putParcelableArrayList("DRUG_SELECTED_DATA", list)
                // DRUG_IN_CHARGE and NOT_DRUG_IN_CHARGE are independent booleans. The code lets
                // both be true or both be false.
                bundle.putBoolean("DRUG_IN_CHARGE", inCharge)
                bundle.putBoolean("NOT_DRUG_IN_CHARGE", notInCharge)
                bundle.putParcelableArrayList("KEY_DRUG_IN_CHARGE", listDrug)
                putExtras(bundle)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cm_select_drug)
    }
}
