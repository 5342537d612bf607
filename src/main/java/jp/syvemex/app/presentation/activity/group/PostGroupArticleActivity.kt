/*
 * Builds the intents that open the group article editor, and hands the back press to the editor's
 * fragment. Group id, group type, screen type and the article flags travel in the intent bundle.
 * Draft id, text, formatted text, users and attachments are written into companion fields instead,
 * so they are shared across the process and each article builder call overwrites the previous
 * values. Whatever reads them sees only the most recent call.
 */
package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.fragment.group.PostGroupArticleFragment

class PostGroupArticleActivity : GroupRichTextActivity() {

    override fun onBackPressed() {
        // The safe cast gives null when no fragment has this id or it is another type, and in that
        // case the activity simply finishes.
        val fragment = supportFragmentManager.findFragmentById(R.id.post_group_article_fragment) as? PostGroupArticleFragment
        if (fragment != null) {
            // Back is handed to the fragment, and the activity itself is not finished here.
            fragment.screenBack()
        } else {
            finish()
        }
    }

    companion object {

        val TAG: String = PostGroupArticleActivity::class.java.simpleName

        /**
         * This builder writes screen type 3 and touches none of the companion draft fields, so any
         * values left there by an earlier article builder stay in place.
         */
        fun createGroupIntent(context: Context?, group: Group): Intent {
            val intent = Intent(context, PostGroupArticleActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("SCREEN_TYPE", 3)
            bundle.putString("KEY_GROUP_ID", group.id)
            bundle.putParcelable("KEY_GROUP_TYPE", group.type)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * This builder writes screen type 4 but puts no schedule, survey or schedule-time keys in
         * the bundle, unlike createArticleIntent.
         */
        fun createGroupArticleIntent(context: Context?, group: Group, contentId: String, text: String, formattedText: String,
                                     users: List<User>?, attachments: List<Attachment>?,
                                     articleId: String?, isArticle: Boolean): Intent {
            val intent = Intent(context, PostGroupArticleActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("SCREEN_TYPE", 4)
            bundle.putString("KEY_GROUP_ID", group.id)
            bundle.putParcelable("KEY_GROUP_TYPE", group.type)
            bundle.putBoolean("KEY_IS_ARTICLE", isArticle)
            bundle.putString("KEY_ARTICLE_ID", articleId)
            bundle.putBoolean("KEY_IS_ARTICLE", isArticle)
            intent.putExtras(bundle)
            // From here the draft content goes into companion fields rather than the bundle,
            // replacing whatever an earlier call left there.
            this.draftId = contentId
            this.text = text
            this.formattedText = formattedText
            this.users = users
            this.attachments = attachments
            return intent
        }

        /**
         * The defaults are contentId "", isArticle true, isSchedule true, isSurvey false and
         * scheduleTime null; a null articleId or scheduleTime is still stored under its key as
         * null.
         */
        fun createArticleIntent(context: Context?, groupId: String, groupType: GroupType, contentId: String = "", text: String,
                                textFormatted: String, users: List<User>?, attachments: List<Attachment>?,
                                articleId: String?, isArticle: Boolean = true, isSchedule: Boolean = true, isSurvey: Boolean = false,
                                scheduleTime: String? = null): Intent {
            val intent = Intent(context, PostGroupArticleActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("SCREEN_TYPE", 4)
            bundle.putString("KEY_GROUP_ID", groupId)
            bundle.putParcelable("KEY_GROUP_TYPE", groupType)
            bundle.putString("KEY_ARTICLE_ID", articleId)
            bundle.putBoolean("KEY_IS_ARTICLE", isArticle)
            bundle.putBoolean("KEY_IS_SCHEDULE", isSchedule)
            bundle.putBoolean("KEY_IS_SURVEY", isSurvey)
            bundle.putString("KEY_SCHEDULE_TIME", scheduleTime)
            intent.putExtras(bundle)
            this.draftId = contentId
            this.text = text
            this.formattedText = textFormatted
            this.users = users
            this.attachments = attachments
            return intent
        }

        /** The form the article list opens a scheduled post with; [postTime] is its schedule time. */
        fun newInstanceGroup(context: Context?, groupId: String, groupType: GroupType, contentId: String, text: String,
                             textFormatted: String, users: List<User>?, attachments: List<Attachment>?,
                             articleId: String?, isSurvey: Boolean = false, postTime: String? = null): Intent =
            createArticleIntent(context, groupId, groupType, contentId, text, textFormatted, users, attachments,
                articleId, isSurvey = isSurvey, scheduleTime = postTime)

        /** The editor's result flags, under the names the article list reads them by. */
        val article: Boolean get() = isArticle
        val schedule: Boolean get() = isSchedule
        val survey: Boolean get() = isSurvey

        /**
         * Draft content is set only by createGroupArticleIntent and createArticleIntent; it keeps
         * its value until one of them runs again.
         */
        var draftId: String? = null
        var text: String? = null
        var formattedText: String? = null
        var users: List<User>? = null
        var attachments: List<Attachment>? = null

        /**
         * The builders write isArticle, isSchedule and isSurvey into the bundle only, so these
         * fields keep their own values (true, true, false at start), and those are the values that
         * article, schedule and survey return.
         */
        var groupId: String? = null
        var isArticle: Boolean = true
        var articleId: String? = null
        var accountName: String? = null
        var selectedUsers: List<User>? = null
        var keySearch: String? = null
        var savedAttachments: List<Attachment>? = null
        var draftAttachments: List<Attachment>? = null
        var isSchedule: Boolean = true
        var isSurvey: Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_group_article)
    }
}
