/*
 * Declares the post editor screen's contract by combining BaseView with InputFieldView. It covers
 * reading the draft as a Pair2, showing users, attachments, previews and edit content, passing
 * scheduling data, setting titles and error pairs, switching editable state, and closing the
 * editor.
 */
package app.view.group

import callback.BaseView
import util.Pair2
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.group.GroupType

interface EditPostView : BaseView, InputFieldView {
    fun getDraftPair(): Pair2<String, String>

    /**
     * The users list may be null even though totalCount is still supplied.
     */
    fun showUsers(users: List<User>?, totalCount: Int)

    fun showDraft()

    fun closeEditor()

    fun setSubject(title: String)

    fun showAttachments(attachments: List<Attachment>)

    fun showPreview()

    fun setTitle(title: String)

    fun hideKeyboard()

    fun setMaxCount(count: Int)

    fun showPostPosting()

    fun showPostDraft(subject: String, body: String, message: String?)

    fun showReloading()

    fun setEditable(editable: Boolean)

    fun showEditContent(message: String, subject: String, postParent: String, filters: ArrayList<User>, imageFiles: ArrayList<Attachment>, docFiles: ArrayList<Attachment>)

    fun clearAttachments()

    fun closeScreen()

    fun showAttachmentsList(attachedFiles: List<Attachment>)

    /**
     * Only articleId has a default, so a caller that omits it must pass the rest by name, for
     * example setResultDataScheduleContent(content = c, contentsFormatted = f, toUsers = u,
     * attachments = a, scheduleTime = t).
     */
    fun setResultDataScheduleContent(articleId: String? = null, content: String, contentsFormatted: String, toUsers: ArrayList<User>, attachments: ArrayList<Attachment>, scheduleTime: String)

    fun showCompleted()

    fun setErrorPair(title: String, message: String)

    fun showNamePair(message: String, subject: String)

    fun showContentWithUsers(message: String, subject: String, filters: ArrayList<User>, docFiles: ArrayList<Attachment>)

    fun showScheduleUsers(position: String, type: GroupType, selection: List<User?>)

    /** The post screen's presenter also reports: a validation message, the periodic refresh of the
     * draft's times, the scheduled post's header, and that the approval choice is offered. */
    fun showMessage(message: String)
    fun onRefresh()
    fun showScheduleHeader()
    fun onFunctionsEnabled()
}
