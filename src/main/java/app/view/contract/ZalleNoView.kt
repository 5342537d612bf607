/*
 * Screen contract around a DrProfile: a MeetingAspiration with specialized departments,
 * ProfileAction entries with a nullable report flag, the profile alone or with a User and an
 * index, opening a Room, and messages.
 */
package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.meeting.DrProfile
import jp.syvemex.app.domain.model.meeting.frame.MeetingAspiration
import jp.syvemex.app.presentation.fragment.common.DrProfileContainerFragment

interface ZalleNoView : BaseView {
    fun showAspiration(aspiration: MeetingAspiration, specializedDepartments: ArrayList<User.SpecializedDepartment>)

    fun showDrProfiles(data: ArrayList<DrProfileContainerFragment.ProfileAction>, showReportResult: Boolean?)

    fun showDrProfile(profile: DrProfile)

    fun showDrProfileUser(profile: DrProfile, user: User, index: Int)

    fun openRoom(room: Room)

    fun showMessage(message: String)
}
