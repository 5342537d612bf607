/*
 * Contract for the group content screens, which a presenter drives. The presenter sends group
 * info, members, paged content lists and per-item updates by position, along with selection,
 * favorite, like and check states and attachment previews. isEditing is the one query the
 * presenter asks the screen, and onSensitiveChecked alone has a default body. Item-level calls
 * address adapter positions, while showUpdatedIds and showDeletedIds address items by id.
 */
package callback

import java.util.ArrayList

import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.group.Answered
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.GroupType

interface GroupContentView : BaseView {
    /**
     * iconUrl and manager are nullable, so the screen needs fallbacks when either is missing.
     * isMine marks the viewer's own group.
     */
    fun showGroupInfo(name: String, groupType: GroupType,
                       description: String, iconUrl: String?,
                       memberCount: Int, manager: String?, isMine: Boolean)
    fun showMembers(users: List<User>, groupType: GroupType)
    fun setFavorite(isFav: Boolean)
    fun showSaved()
    fun showTimestamp(timestamp: Long)
    /**
     * Receives a MutableSet, so the screen and the caller may hold the same set of selected ids.
     */
    fun showSelectedIds(ids: MutableSet<Int>)
    /**
     * The editing and multiSelect flags arrive together with the list so the screen can render
     * check boxes in the same pass.
     */
    fun showContents(contents: List<Contents>, editing: Boolean, multiSelect: Boolean)
    fun showContentUpdated(contents: Contents, position: Int)
    fun showLiked(isLiked: Boolean)
    fun showLink(url: String?)
    fun showItemState(position: Int, isState: Boolean)
    fun showPage(page: Int)
    fun showContentPage(contents: List<Contents>, page: Int)
    fun showContentCount(size: Int)
    /**
     * Describes a range as a start position and a count, not an end position.
     */
    fun showRange(positionStart: Int, itemCount: Int)
    fun showContentChanged(contents: Contents, position: Int)
    fun showContentAt(contents: Contents, position: Int)
    fun showContentOptions(contents: Contents, position: Int, tags: List<String>?)
    fun showCheckState(position: Int, isCheck: Boolean)
    /**
     * Takes ids as vararg, so one call can report any number of ids, including none.
     */
    fun showUpdatedIds(vararg ids: Int)
    fun showPosition(position: Int)
    fun showEmpty()
    fun showLoading()
    fun showRefreshDone()
    fun hideLoading()
    fun showError()
    fun setRefreshing(isRefreshing: Boolean)
    fun showMessage(msg: String)
    fun goToGroupHome()
    fun showIndex(position: Int)
    fun showTitle(title: String)
    fun showOrder(order: Int)
    fun showStatus(status: Int)
    fun showLeadStatus(leaderStatus: Int)
    /**
     * The preview gets the full ArrayList together with the chosen file and a tag.
     * showAttachmentList takes the same three values in a different order.
     */
    fun showAttachmentPreview(files: ArrayList<Attachment>, file: Attachment, tag: String)
    fun showAttachmentDetail(file: Attachment)
    fun showAttachmentList(file: Attachment, fileList: ArrayList<Attachment>, tag: String)
    fun showSection(index: Int)
    fun showDeletedIds(vararg ids: Int)
    fun showCount(count: Int)
    fun showUser(user: User)
    fun showTags(position: Int, tags: List<String>)
    fun showAnswers(answers: ArrayList<Answered>, groupType: GroupType)
    fun showNoAnswer()
    /**
     * Carries the full group details in one call. users and members are nullable, and memberCount
     * is passed on its own rather than taken from a list size.
     */
    fun showDetails(isFavorite: Boolean, group: Group, userId: String, userName: String?,
                        groupGuid: String, userPost: String, users: List<User>?,
                        members: List<Attachment>?, memberCount: Int)
    /**
     * The only query in this contract. It returns whether the screen is in edit mode, so the
     * caller can branch on it.
     */
    fun isEditing(): Boolean
    fun showReplyCount(cnt: Int)
    fun setEditable(isShowCheckBox: Boolean)
    /** The members below are the ones the group content screens implement and the presenter calls. */
    fun showString(type: String)
    fun showDeleteConfirm(index: Int, isArticle: Boolean)
    fun showAnswerCount(index: Int)
    fun showContributorProfile(contributorContent: User)
    fun showAttachment(attachment: Attachment)
    /**
     * folder is nullable. showSets takes the same attachment, list and folder with the first two
     * in swapped order.
     */
    fun showShareDialog(listImage: ArrayList<Attachment>, chosenAttachment: Attachment, folder: String?)
    fun showSets(chosenAttachment: Attachment, listImage: ArrayList<Attachment>, folder: String?)
    fun showClosed()
    /** The result of a content's sensitive-word check; a screen that warns about it takes this. */
    fun onSensitiveChecked(isSensitive: Boolean) {}
}
