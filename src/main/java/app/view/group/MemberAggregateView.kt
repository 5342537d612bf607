/*
 * Declares how a member aggregate screen shows a GroupUser, a name, one UserAggregateRes or a list
 * of them with GroupRoom entries and two flags, a GroupType, an empty state, and loading through
 * two separate Boolean calls.
 */
package app.view.group

import callback.BaseView
import jp.syvemex.app.domain.model.common.GroupRoom
import jp.syvemex.app.domain.model.common.UserAggregateRes
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser

interface MemberAggregateView : BaseView {
    fun showMemberDetail(detail: GroupUser)
    fun showMemberName(name: String)
    fun showAggregate(overview: UserAggregateRes)

    fun setLoading(loading: Boolean)

    fun showGroupType(groupType: GroupType)
    fun showEmpty()
    fun showAggregates(
        list: List<GroupRoom>,
        overviews: List<UserAggregateRes>,
        hasOverview: Boolean,
        showGroupListAnawato: Boolean
    )

    fun showLoading(show: Boolean)
}
