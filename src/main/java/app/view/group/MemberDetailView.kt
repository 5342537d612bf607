/*
 * Declares how a member detail screen shows a Member and reflects loading, favorite, muted and
 * role state.
 */
package app.view.group

import callback.BaseView
import jp.syvemex.app.domain.model.Member

interface MemberDetailView: BaseView {
    fun showMemberInfo(memberInfo: Member)
    fun showLoading(isLoading: Boolean)
    fun setFavorite(isFavorite: Boolean)
    fun setMuted(isMuted: Boolean)
    fun setRole(role: Int)
}
