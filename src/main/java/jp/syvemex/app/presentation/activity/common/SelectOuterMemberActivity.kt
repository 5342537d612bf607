/*
 * Hosts the outer member selection screen; createIntent stores the search setup in the companion's
 * memberParams and sends only the admin flag and office list as extras. Params and callback are
 * companion state shared by every launch and kept until the next createIntent or setter call
 * replaces them, and createIntent never sets the callback.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.content.change.SearchScreenParam
import app.content.change.SearchScreenResult
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.common.Office
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectOuterMemberActivity : BaseActivity() {

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_outer_member)
    }

    companion object IntentFactory {
        // Search parameters and result callback are held here, not in the intent extras
        private var memberParams: SearchScreenParam? = null

        /**
         * Stays null, or keeps its previous value, until setMemberCallback runs.
         */
        private var memberCallback: SearchScreenResult? = null

        fun  getMemberParams() = memberParams

        fun getMemberCallback() = memberCallback

        fun setMemberParams(memberParams: SearchScreenParam?) {
            this.memberParams = memberParams
        }

        fun setMemberCallback(memberCallback: SearchScreenResult?) {
            this.memberCallback = memberCallback
        }

        fun  createIntent(context : Context?,
                          members : ArrayList<Member>,
                          listApprovedMemberOriginal : ArrayList<String> = ArrayList(),
                          outsidePharmacies : ArrayList<Office> = ArrayList(),
                          limitMemberApproved : Int = 0,
                          isMultiSelect : Boolean = false, maxCountAccountSelect : Int = 200,
                          isShowAdmin: Boolean = true, minCountAccountSelect : Int = 200
        ) : Intent {
            // Each call overwrites earlier params; multi-selection follows isMultiSelect, false by
            // default, while the maximum and minimum counts both default to 200.
            setMemberParams(SearchScreenParam(members,
                listApprovedMemberOriginal, limitMemberApproved, isMultiSelect,
                maxCountAccountSelect, minCountAccountSelect))
            val intent = Intent(context, SelectOuterMemberActivity::class.java)
            intent.putExtra("IS_SHOW_ADMIN", isShowAdmin)
            // The offices default to an empty list and are stored under handling_offices next to
            // the admin flag.
            intent.putParcelableArrayListExtra("handling_offices", outsidePharmacies)
            return intent
        }
    }
}
