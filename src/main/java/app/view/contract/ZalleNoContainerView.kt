/*
 * Screen contract around an MrUserPermission profile: a title, MeetingAction entries with a
 * meeting-URL flag and a nullable report flag, and the profile shown alone, with a
 * PrefectureGroup, or with a User and group id.
 */
package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.MrUserPermission
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.presentation.fragment.common.ZalleNoContainerFragment
import app.meeting4.PrefectureGroup

interface ZalleNoContainerView : BaseView {
    fun showZalleNoTitle(memberName: String)

    fun showLoading(busy: Boolean)

    fun showMrProfiles(data: List<ZalleNoContainerFragment.MeetingAction>, isMeetingUrl: Boolean, showReportResult: Boolean?)

    fun showZalleNo(profile: MrUserPermission)

    fun showZalleNoDetail(profile: MrUserPermission, prefecture: PrefectureGroup?)

    /**
     * Unlike showZalleNo, which takes the profile alone, this also carries a User and a group id.
     */
    fun showZalleNoUser(profile: MrUserPermission, user: User, groupId: Int)

    fun openMrRoom(room: Room)

    fun showMrMessage(message: String)
}
