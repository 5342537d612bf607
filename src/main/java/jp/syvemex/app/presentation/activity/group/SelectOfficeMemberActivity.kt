/*
 * An office member selection screen. Each builder passes a handling type code together with the
 * offices to choose from.
 */
package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import handling.HandlingType
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.group.handling.OfficeHandlingEntity
import jp.syvemex.app.presentation.activity.BaseActivity
import java.util.ArrayList

class SelectOfficeMemberActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_inside_member_office)
    }

    companion object {

        /**
         * Both the type code and the office list go into the bundle. The code is stored under
         * DATA_HANDLING_TYPE_OFFICE, not under the DATA_HANDLING_TYPE key used by
         * SelectHandlingMemberActivity.
         */
        fun createOutsideIntent(context: Context?, offices: ArrayList<OfficeHandlingEntity>): Intent {
            val intent = Intent(context, SelectOfficeMemberActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("DATA_HANDLING_TYPE_OFFICE", HandlingType.OUTSIDE.type)
            // The list is stored as parcelables, so every OfficeHandlingEntity must be Parcelable.
            bundle.putParcelableArrayList("DATA_HANDLING_GROUP_OFFICE", offices)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * This builder is identical to createOutsideIntent except for the MRHANDLING code; this
         * companion offers no INSIDE builder.
         */
        fun createMrHandlingIntent(context: Context?, offices: ArrayList<OfficeHandlingEntity>): Intent {
            val intent = Intent(context, SelectOfficeMemberActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("DATA_HANDLING_TYPE_OFFICE", HandlingType.MRHANDLING.type)
            bundle.putParcelableArrayList("DATA_HANDLING_GROUP_OFFICE", offices)
            intent.putExtras(bundle)
            return intent
        }
    }
}
