/*
 * Hosts the linked member selection screen; createIntent writes the search setup into the
 * companion's memberParams and passes only the office list through the intent. Params and result
 * callback are companion state, so they persist across launches until overwritten, and
 * createIntent never touches the callback.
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

class SelectLinkedMrMemberActivity : BaseActivity() {

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_linked_mr_member)
    }

    companion object IntentFactory {
        // Search parameters and result callback are held here, not in the intent extras
        private var memberParams : SearchScreenParam? = null

        private var memberCallback : SearchScreenResult? = null

        /**
         * The class-qualified names refer to the companion's own private properties, the same as
         * plain names would.
         */
        fun  getMemberParams() = SelectLinkedMrMemberActivity.memberParams

        fun  getMemberCallback() = SelectLinkedMrMemberActivity.memberCallback

        fun  setMemberParams(memberParams : SearchScreenParam?) {
            SelectLinkedMrMemberActivity.memberParams = memberParams
        }

        fun  setMemberCallback(memberCallback : SearchScreenResult?) {
            SelectLinkedMrMemberActivity.memberCallback = memberCallback
        }

        fun  createIntent(context : Context?,
                          members : ArrayList<Member>,
                          listSelectedMember : ArrayList<String> = ArrayList(),
                          limitMemberApproved : Int = 0,
                          handlingOffices : ArrayList<Office> = ArrayList(),
                          maxCountAccountSelect : Int = 200,
                          minCountAccountSelect : Int = 200
        ) : Intent {
            // Multi-selection is fixed to true here, and both the maximum and minimum account
            // counts default to 200.
            setMemberParams(SearchScreenParam(members, listSelectedMember,
                limitMemberApproved, true, maxCountAccountSelect, minCountAccountSelect))
            val intent = Intent(context, SelectLinkedMrMemberActivity::class.java)
            // Offices travel as a parcelable list extra, empty by default, under phamacies_list.
            intent.putParcelableArrayListExtra("phamacies_list", handlingOffices)
            return intent
        }
    }
}
