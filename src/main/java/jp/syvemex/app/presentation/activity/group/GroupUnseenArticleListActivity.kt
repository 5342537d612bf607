/*
 * Builds the launch intent for the unseen-article list of a set of groups; onCreate only sets the
 * layout, and the fragment inside it reads the group type and the group list back from the extras.
 */
package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Hosts GroupUnseenArticleListFragment: the unseen articles of the given groups, which its
 * presenter restores from these extras.
 */
class GroupUnseenArticleListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_unseen_article_list)
    }

    companion object {

        fun newIntent(context: Context?, groupType: GroupType, groups: ArrayList<GroupUser>): Intent {
            val intent = Intent(context, GroupUnseenArticleListActivity::class.java)
            // The values go into one bundle that is merged into the intent, so readers find them
            // among the intent's extras under these two keys.
            val bundle = Bundle()
            bundle.putParcelable("KEY_GROUP_TYPE", groupType)
            bundle.putParcelableArrayList("KEY_GROUP_USER", groups)
            intent.putExtras(bundle)
            return intent
        }
    }
}
