/*
 * Declares what a screen must render for paged NotificationMessage items: single items, counts and
 * names, ids, a form result, and header, badge, page, selection and expansion state.
 */
package app.view.group

import callback.BaseView
import app.message.NotificationMessage

interface AcceptView : BaseView {
    fun showItemsPage(pageCount: Int, items: List<NotificationMessage>)
    fun showItem(item: NotificationMessage)
    fun showCountAndNames(countMr: Int, nameMr: List<String>)
    /**
     * Being vararg, this can be called with no ids at all, and the implementer then receives an
     * empty IntArray.
     */
    fun showIds(vararg ids: Int)
    fun showFormResult(groupId: String, articleId: String, commentId: String?)
    fun setHeaderVisible(open: Boolean)
    fun setBadgeCount(count: Int)
    fun setPageIndex(pageIndex: Int)
    fun setSelection(index: Int)
    fun setExpanded(open: Boolean)
    fun showEmptyView()
    fun onRetry()
    /**
     * Callers that omit isRefresh pass true, and an overriding implementation inherits that
     * default because Kotlin forbids restating it.
     */
    fun goToMrAcceptScreen(status: Int, isRefresh: Boolean = true)

}
