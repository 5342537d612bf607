/*
 * Hosts the inner member selection screen and prepares its launch through two channels:
 * createIntent stores the search setup in the companion's memberParams and returns an intent
 * carrying three boolean flags and a mode value as extras. Because params and callback live in the
 * companion object, they are shared by every launch and stay until the next createIntent or setter
 * call replaces them. createIntent never sets the callback, so it has to be set separately through
 * setMemberCallback.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.content.change.SearchScreenParam
import app.content.change.SearchScreenResult
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectInnerMemberActivity : BaseActivity() {

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_inner_member)
    }

    companion object IntentFactory {
        // Search parameters and result callback are held here, not in the intent extras
        private var memberParams: SearchScreenParam? = null

        /**
         * Null until setMemberCallback is called; createIntent leaves it untouched, so an earlier
         * callback stays in place.
         */
        private var memberCallback: SearchScreenResult? = null

        fun  createIntent(context : Context?,
                          members : ArrayList<Member> = ArrayList(),
                          listApprovedMemberOriginal : ArrayList<String> = ArrayList(),
                          limitMemberApproved : Int = 0, isMultiSelect : Boolean = false,
                          maxCountAccountSelect : Int = 200, flagNew : Boolean = false,
                          goToChat : Boolean=false,
                          isShowAdmin: Boolean = true,
                          modeAddAccount: Int = -1
        ) : Intent {
            // Each call overwrites earlier params; the defaults give an empty member list, limit
            // 0, single selection and a maximum of 200 accounts, and no minimum count is passed.
            setMemberParams(SearchScreenParam(members,
                listApprovedMemberOriginal, limitMemberApproved, isMultiSelect,
                maxCountAccountSelect))
            val intent = Intent(context, SelectInnerMemberActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("FLAG_NEW", flagNew)
            bundle.putBoolean("GO_TO_CHAT", goToChat)
            bundle.putBoolean("IS_SHOW_ADMIN", isShowAdmin)
            bundle.putInt("MODE_ADD_ACCOUNT", modeAddAccount)
            intent.putExtras(bundle)
            return intent
        }

        fun getMemberParams() = memberParams

        fun getMemberCallback() = memberCallback

        fun setMemberParams(memberParams: SearchScreenParam?) {
            this.memberParams = memberParams
        }

        fun setMemberCallback(memberCallback: SearchScreenResult?) {
            this.memberCallback = memberCallback
        }
    }
}
