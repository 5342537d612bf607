/*
 * Declares the comment editor screen's contract by combining GroupContentView with InputFieldView,
 * so an implementer must also supply the placeholder, input error and input-enabled hooks. It
 * covers drafts, attachments, users and group display, counters, progress, option toggles, busy
 * and completion states, and closing or refreshing the screen.
 */
package app.view.group

import app.article.GroupPostDraft
import callback.GroupContentView
import event.ArticleDetailEvent
import util.Pair2
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.Group

interface CommentEditView : GroupContentView, InputFieldView {
    /**
     * Both parameters have defaults, so initNewComment() with no arguments passes null users and
     * action 0.
     */
    fun initNewComment(users: List<User>? = null, action: Int = 0)

    fun showPostContent (subject: String, body: String, attachments: List<Attachment>, users: ArrayList<User>)

    fun setButtonsEnabled(allow: Boolean, allowPost: Boolean, allowSend: Boolean)

    fun getDraftPair(): Pair2<String, String>

    fun clearDraft()

    fun setMaxLength(length: Int)

    fun showAttachmentPreview(draft: GroupPostDraft)

    fun hideAttachments()

    fun setTextHeaderBar(title:String, status: Int = 0)

    fun setErrorRes(resourceId: Int)

    fun showGroupInfo(info: Group)

    fun showTitle2(title: String)

    fun showUsers(users: List<User>)

    fun showKeyboard()

    fun setCounterVisible(length: Int, allow: Boolean)

    fun showEmpty2()

    fun showGroup(article: Group)

    fun setIconRes(iconRes: Int)

    fun showMessage2(message: String)

    fun setProgressStep(progress: Int)

    fun setStatus(readRate: Int)

    fun setSubmitEnabled(allow: Boolean)

    fun setEditable2(leaveContents: Boolean)

    fun showResult(res: ArticleDetailEvent)

    fun setAttachVisible(enabled: Boolean)

    fun openPicker()

    fun closeScreen()

    fun showPostSuccess()

    fun setOptionState(reply: Boolean, publishOrganization: Boolean)

    fun refreshScreen()

    /**
     * Redeclared here without a body, showError is abstract for this interface, so each
     * implementer must provide it even when a supertype supplies a body.
     */
    override fun showError(message: Throwable)

    fun showMembers(article: List<Member>)

    fun setBusy(busy: Boolean)

    fun showCompleted()

    fun showGroupDetail(status: Group)

    fun clearInput()
}
