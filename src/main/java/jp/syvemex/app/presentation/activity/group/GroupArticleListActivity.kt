/*
 * Lists a group's articles. onCreate inflates a layout with a GroupArticleListFragment, and
 * articleListText reads that fragment's group id. newIntent flattens a GroupUser, plus optional
 * article, comment and notification ids, into extras.
 */
package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.group.GroupUser
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.group.GroupArticleListFragment

import app.message.AuthorityLevel

class GroupArticleListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_article_list)
    }

    val articleListText: String?
        get() {
            // The nullable cast lets the getter return null when the fragment is absent rather
            // than throwing.
            val fragment = supportFragmentManager.findFragmentById(R.id.group_article_list_fragment) as GroupArticleListFragment?
            return fragment?.getGroupId()
        }

    companion object {
        fun newIntent(
            context: Context?, groupUser: GroupUser, articleId: String? = null,
            commentId: String? = null, notificationId: String? = null
        ): Intent {
            val intent = Intent(context, GroupArticleListActivity::class.java)
            val bundle = Bundle()
            bundle.putString("KEY_GROUP_ID", groupUser.id)
            // The three optional ids are written even when null, so each key exists with a null
            // value.
            bundle.putString("KEY_ARTICLE_ID", articleId)
            bundle.putString("KEY_COMMENT_ID", commentId)
            bundle.putString("KEY_NOTIFICATION_ID", notificationId)
            bundle.putString("KEY_GROUP_NAME", groupUser.title)
            // The group type is stored as a Parcelable, so a reader must fetch it back as one.
            bundle.putParcelable("KEY_GROUP_TYPE", groupUser.type)
            bundle.putBoolean("KEY_DEPT_GROUP", groupUser.isDeptGroup)
            // A null authority falls back to the value of AuthorityLevel.MEMBER, so this extra
            // always holds an Int.
            bundle.putInt("KEY_AUTHORITY", groupUser.authority ?: AuthorityLevel.MEMBER.value)
            bundle.putString("KEY_GROUP_MEDICAL_OFFICE_NAME", groupUser.medicalOfficeName)
            bundle.putString("KEY_GROUP_PHARMACY_OFFICE_NAME", groupUser.pharmacyOfficeName)
            bundle.putString("KEY_GROUP_PHARMACY_OFFICE_ID", groupUser.pharmacyOfficeId)
            intent.putExtras(bundle)
            return intent
        }
    }
}
