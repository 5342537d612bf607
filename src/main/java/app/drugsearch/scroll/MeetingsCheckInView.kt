package app.drugsearch.scroll

import callback.BaseView
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Meetings

/**
 * The check-in screen, as MeetingsCheckInPresenter drives it: with today's meetings of the office it
 * goes on to check them in, without any it goes on to create one.
 */
interface MeetingsCheckInView : BaseView {
    fun navigateToMeetingCreation(hospital: HospitalMeeting, showTemperatureScreenOnMobile: Boolean)

    fun navigateToMeetingCheckIn(
        listMeeting: ArrayList<Meetings>,
        hospitalMeeting: HospitalMeeting,
        showTemperatureScreenOnMobile: Boolean
    )
}
