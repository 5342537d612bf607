/*
 * Declares, for a BaseView implementer, how action-related state is shown for a Meeting: its Room,
 * request origin, a WarningModel and various dialog, message and result states. It also declares
 * the lookups a caller uses to get option data, counts and labels.
 */
package app.meeting.view

import callback.BaseView
import app.meeting.model.WarningModel
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.MeetingRequestOrigin

interface MeetingActionView: BaseView {
    /**
     * The item is nullable, so implementers must handle a call with nothing selected.
     */
    fun showActionItem(selectedItem: WarningModel?)
    /**
     * Returns a nullable pair, so callers must handle the case where no options are given.
     */
    fun getActionOptions(): Pair<Int, String>?
    fun getActionCount(optionType: Int): Int
    fun getActionLabel(resId: Int): String
    fun hideActionView()
    fun showMeetingAction(meeting: Meeting, actionOptionType: Int)
    fun showRoom(room: Room)
    fun showActionDialog()
    fun showActionMessage(position: Int)
    fun showActionSuccess()
    fun showActionError()
    fun showActionEmpty()
    fun showActionPair(firstItem: String?, secondItem: String?)
    fun showActionLink(link: String)
    fun showRequestOrigin(item: MeetingRequestOrigin)
    fun showUnavailable()
}
