/*
 * A screen for group search results; all of its inputs arrive through one intent bundle built by
 * its companion.
 */
package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.activity.BaseActivity

class SearchGroupResultActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_group_result)
    }

    companion object {

        /**
         * All five values go into the bundle. The group type is stored as a parcelable under
         * TYPE_SEARCH_GROUP, and accountInvalid is stored as a boolean under ACCOUNT_INVALID.
         */
        fun createSearchResultIntent(context: Context?, officeUserId: String, keySearch: String, groupType: GroupType,
                                     accountName: String, accountInvalid: Boolean): Intent {
            val intent = Intent(context, SearchGroupResultActivity::class.java)
            val bundle = Bundle()
            bundle.putString("OFFICE_USER_ID", officeUserId)
            bundle.putString("KEY_SEARCH_GROUP", keySearch)
            bundle.putParcelable("TYPE_SEARCH_GROUP", groupType)
            bundle.putString("ACCOUNT_NAME", accountName)
            bundle.putBoolean("ACCOUNT_INVALID", accountInvalid)
            intent.putExtras(bundle)
            return intent
        }

    }
}
