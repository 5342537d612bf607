/*
 * Shows one group article on top of GroupRichTextActivity. onCreate inflates a layout holding a
 * GroupArticleDetailFragment; back presses go to that fragment's screenBack, and articleText reads
 * the fragment's getGroupId. The companion's newIntent packs group, article and comment ids,
 * optional office names, group type, unseen list, meeting type and article model into extras.
 * newInstance forwards a shorter argument list to newIntent.
 */
package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.fragment.group.GroupArticleDetailFragment

class GroupArticleDetailActivity : GroupRichTextActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_article_detail)
    }

    /**
     * Back is handled entirely by the fragment's screenBack; the activity does not call finish
     * here.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.group_article_detail_fragment)
        (fragment as GroupArticleDetailFragment).screenBack()
    }

    val articleText: String?
        get() {
            // The nullable cast makes this getter yield null when no fragment is attached, instead
            // of throwing.
            val fragment = supportFragmentManager.findFragmentById(R.id.group_article_detail_fragment) as GroupArticleDetailFragment?
            return fragment?.getGroupId()
        }

    companion object {

        private val TAG = GroupArticleDetailActivity::class.java.simpleName

        fun newIntent(
            context: Context?, groupId: String?, articleId: String, commentId: String?,
            type: GroupType? = null,
            medicalOfficeName: String? = null,
            pharmacyOfficeName: String? = null,
            pharmacyOfficeId: String? = null,
            unseenToContent: ArrayList<String>? = null,
            webMeetingType: Int? = null,
            articleDetails: Contents? = null
        ): Intent {
            val intent = Intent(context, GroupArticleDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("KEY_GROUP_ID", groupId)
            bundle.putString("KEY_ARTICLE_ID", articleId)
            bundle.putString("KEY_COMMENT_ID", commentId)
            // Group type, meeting type and article model are put only when non-null, so otherwise
            // their keys are absent. The string and list extras are always written, even as null.
            type?.let {
                bundle.putParcelable("KEY_GROUP_TYPE", type)
            }
            bundle.putString("KEY_GROUP_MEDICAL_OFFICE_NAME", medicalOfficeName)
            bundle.putString("KEY_GROUP_PHARMACY_OFFICE_NAME", pharmacyOfficeName)
            bundle.putString("KEY_GROUP_PHARMACY_OFFICE_ID", pharmacyOfficeId)
            bundle.putStringArrayList("KEY_GROUP_UNSEEN_TO_CONTENT", unseenToContent)
            webMeetingType?.let {
                bundle.putInt("KEY_GROUP_WEB_MEETING_TYPE", webMeetingType)
            }
            articleDetails?.let {
                bundle.putParcelable("KEY_ARTICLE_MODEL", articleDetails)
            }
            intent.putExtras(bundle)
            return intent
        }

        /** The form the article list opens an article with. */
        fun newInstance(
            context: Context?, groupId: String, articleId: String, commentId: String?,
            type: GroupType? = null, meetingType: Int? = null, content: Contents? = null
        ): Intent = newIntent(context, groupId, articleId, commentId, type, webMeetingType = meetingType, articleDetails = content)

        /**
         * Returns the class's simple name, computed once when the companion is initialised.
         */
        fun getActivityTag() : String{
            return TAG
        }
    }
}
