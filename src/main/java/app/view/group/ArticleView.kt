/*
 * Declares the contract for a group article feed screen on top of GroupContentView. It covers feed
 * and empty states, busy and loading flags, error codes, titles with counts, group and member
 * details, and header and button state. The ArticleListEvent given to showFeed may be null.
 */
package app.view.group

import callback.GroupContentView
import event.ArticleListEvent
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.group.Article

interface ArticleView : GroupContentView {
    fun showFeed(res: ArticleListEvent?)
    fun showEmptyView()
    fun setBusy(busy: Boolean)
    fun showErrorCode(err : Int, errorData: String)
    fun hideLoadingView()
    fun showMessage3(message: String)
    fun setTitleWithCount(count : Int, titlePinnedComment : String)
    fun refreshArticles()
    fun showGroup(groupInfo: Group)
    fun showMembers(users: List<Member>)
    fun showArticleDetail(article: Article, groupInfo: Group, adminInfoGroup: Member, position: Int)
    fun scrollToTop()
    /**
     * A caller that omits status passes 0.
     */
    fun setTextHeaderBar(title:String, status: Int = 0)
    fun setMaxLength(length: Int)
    fun setButtonsEnabled(allow: Boolean, allowPost: Boolean, allowSend: Boolean)
    fun showGroupInfo(result: Group)
    fun showGroupDetail(result: Group)
}
