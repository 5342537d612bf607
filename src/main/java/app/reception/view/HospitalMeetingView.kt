/*
 * View callbacks that show one hospital meeting, either on its own or with its meetings list, each
 * with an isEdittable flag.
 */
package app.reception.view

import callback.BaseView
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Meetings

interface HospitalMeetingView : BaseView {
    fun showMeetingsForHospital(meetings: java.util.ArrayList<Meetings>, hospitalMeeting: HospitalMeeting, isEdittable: Boolean)
    fun showHospitalMeeting(hospitalMeeting: HospitalMeeting, isEdittable: Boolean)
}
