/*
 * View callbacks that show a list of hospital meetings, a single hospital meeting, or that meeting
 * with its meetings; the last two match HospitalMeetingView's signatures.
 */
package app.reception.view

import callback.BaseView
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Meetings

interface ListHospitalView : BaseView {
    fun showHospitalMeetings(hospitalMeetings: java.util.ArrayList<HospitalMeeting>)
    fun showMeetingsForHospital(meetings: java.util.ArrayList<Meetings>, hospitalMeeting: HospitalMeeting, isEdittable: Boolean)
    fun showHospitalMeeting(hospitalMeeting: HospitalMeeting, isEdittable: Boolean)
}
