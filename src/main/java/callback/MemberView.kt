/*
 * Member list screen contract that pushes member lists, like and follow flags, a total count, and
 * empty, error and loading states.
 */
package callback

import androidx.recyclerview.widget.DiffUtil

import jp.syvemex.app.domain.model.Member

interface MemberView : BaseView {
    fun setMemberFlags(liked: Boolean, followed: Boolean)
    /**
     * diffResult defaults to null, which is how showMembers calls this method with no diff.
     */
    fun showItems(members: List<Member>, diffResult: DiffUtil.DiffResult? = null)
    /** The presenters' name for [showItems] without a diff. */
    fun showMembers(members: List<Member>) = showItems(members)
    fun showMemberCount(total: Int)
    fun showMemberEmpty()
    fun showMemberError()
    fun showMemberLoading()
    fun setMemberState(isState: Boolean, index: Int)
}
