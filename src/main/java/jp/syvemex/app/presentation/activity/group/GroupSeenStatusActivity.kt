package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Hosts GroupSeenStatusFragment, whose presenter reads the extras below from this intent.
 */
class GroupSeenStatusActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_seen_status)
    }

    companion object {

        /**
         * [listType] 0 opens the seen tab, 1 the confirmed tab; a [commentId] makes the lists the
         * comment's rather than the article's.
         */
        fun createIntent(
            context: Context, groupId: String, groupType: GroupType, articleId: String,
            contributorId: String?, listType: Int, isAnonymous: Boolean, commentId: String?
        ): Intent {
            val intent = Intent(context, GroupSeenStatusActivity::class.java)
            val bundle = Bundle()
            bundle.putString("KEY_GROUP_ID", groupId)
            bundle.putParcelable("KEY_GROUP_TYPE", groupType)
            bundle.putString("KEY_ARTICLE_ID", articleId)
            bundle.putString("KEY_CONTRIBUTOR_ID", contributorId)
            bundle.putInt("KEY_LIST_TYPE", listType)
            bundle.putBoolean("KEY_IS_ANONYMOUS", isAnonymous)
            bundle.putString("KEY_COMMENT_ID", commentId)
            intent.putExtras(bundle)
            return intent
        }
    }
}
