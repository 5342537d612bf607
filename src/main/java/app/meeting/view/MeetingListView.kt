/*
 * Declares, for a BaseView implementer, showing three Meeting lists in one call, a list of names
 * and a Room.
 */
package app.meeting.view

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.meeting.Meeting

interface MeetingListView: BaseView {
    fun showMeetingLists(listMeeting: List<Meeting>, remainingMeetings: List<Meeting>, sortedMeetings: ArrayList<Meeting>)
    fun showNames(listName: ArrayList<String>)
    fun showRoom(room: Room)
}
