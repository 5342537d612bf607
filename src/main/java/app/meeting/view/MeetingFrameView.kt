/*
 * Declares the calls that show frame data for a BaseView implementer: CalendarEvent2 lists,
 * filtered event lists, a date, specialties, a doctor list and a search query. MeetingRequestView
 * and WebMeetingJoinView both extend it. Members added here must also be implemented by every
 * implementer of those two interfaces.
 */
package app.meeting.view

import callback.BaseView
import java.util.ArrayList
import java.util.Date
import app.meeting4.CalendarEvent2
import app.meeting4.MeetingRequest
import app.meeting4.TimeRange
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import jp.syvemex.app.domain.model.meeting.frame.MeetingFrame

interface MeetingFrameView: BaseView {
    /**
     * Both lists are nullable, so implementers must handle null as well as empty lists.
     */
    fun showDoctorList(displayDoctor: Boolean, showNoVisitorMsg: Boolean, noVisitorMsg: List<TimeRange>?, listAppointmentSelected: ArrayList<TimeRange>?)
    fun setSearchQuery(query: String?, resetText: Boolean)
    fun showSpecialties(list: List<MeetingRequest>)
    fun showFrames(events: List<CalendarEvent2>)
    fun showDate(selectedDate: Date?)
    fun showFilteredFrames(events: List<CalendarEvent2>?, displayEvents: List<CalendarEvent2>?)
    fun showRefreshIndicator()
    fun setFabVisible(visible: Boolean)
    /**
     * Returns a nullable String, so callers must handle a missing value.
     */
    fun getStringById(id: Int): String?
    fun openMeetingUrl(it: MeetingFrame, request: ChatMeetingUrlRequest, frameName: String, roomId: String, meetingId: String)

}
