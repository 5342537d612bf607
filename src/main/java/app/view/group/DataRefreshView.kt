/*
 * Declares refresh, retry, loading and error hooks. It also has one call that shows the adapter's
 * MemberWrapper choices for a GroupType.
 */
package app.view.group

import app.group.adapter.SelectToUserAdapter.MemberWrapper as SelectToUserWrapper
import callback.BaseView
import jp.syvemex.app.domain.model.group.GroupType

interface DataRefreshView : BaseView {
    fun hideRefresh()

    fun showRetry()

    fun showErrorAt(error: String?, pos: Int)

    fun showFailure(t: Throwable)

    fun showGroupChoices(list: List<SelectToUserWrapper>, type: GroupType)

    fun showLoading(isRefresh: Boolean)
}
