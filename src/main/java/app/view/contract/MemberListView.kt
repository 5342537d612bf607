/*
 * Member list screen contract: members arrive either as a group with its GroupType or as a chat
 * list with an optional MemberAffiliation, alongside title, retry, empty, back and detail
 * callbacks.
 */
package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.chat.MemberAffiliation
import jp.syvemex.app.domain.model.group.GroupType

interface MemberListView : BaseView {
    fun showMemberName(title: String)

    fun showMemberRetry()

    fun showMemberGroup(list: List<Member>, groupType: GroupType)

    fun showMemberChat(list: List<Member>, affiliation: MemberAffiliation?)

    fun showMemberEmpty()

    fun backToPreviousScreen()

    fun showMemberDetails(name: String, role: String, photo: String)
}
