/*
 * A recipient selection screen for a group. Group id and type go through the intent bundle, while
 * the office user ids of the users already selected are put in a companion field that each
 * createIntent call resets.
 */
package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.group.SelectToFragment
import java.util.ArrayList

class SelectToActivity : BaseActivity() {

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.select_to_fragment) as? SelectToFragment
        if (fragment != null) {
            // Back is routed to the fragment's hideRefresh, and finish runs only when the fragment
            // is missing.
            fragment.hideRefresh()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_to)
    }

    companion object {

        /**
         * Only the group id and type go into the bundle; usersSelected itself is not passed
         * anywhere.
         */
        fun createIntent(context: Context?, groupId: String, groupType: GroupType, usersSelected: List<User>): Intent {
            val intent = Intent(context, SelectToActivity::class.java)
            val bundle = Bundle()
            bundle.putString("KEY_GROUP_ID", groupId)
            bundle.putParcelable("KEY_GROUP_TYPE", groupType)
            // With an empty selection officeUserIds is cleared to null.
            officeUserIds = null
            if (usersSelected.isNotEmpty()) {
                // keep the office user ids of the selected users, empty when missing
                val ids = Array(usersSelected.size) { "" }
                for (i in usersSelected.indices) {
                    val user = usersSelected[i]
                    // For example, users with ids "a" and null give ["a", ""], so the array stays
                    // index-aligned with usersSelected.
                    val officeUserId = user.officeUserId ?: ""
                    ids[i] = officeUserId
                }
                officeUserIds = ids
            }
            intent.putExtras(bundle)
            return intent
        }

        /**
         * This field is shared across the process and overwritten by every createIntent call.
         */
        var officeUserIds: Array<String>? = null
        /**
         * createIntent never writes this field.
         */
        var users: ArrayList<User>? = null
    }
}
