/*
 * Declares, for a BaseView implementer, the connection and room states: ready, connecting, offline
 * and join failure. It also covers room and participant info, visitors, counts, several error
 * forms and an incoming-call dialog.
 */
package app.meeting.view

import callback.BaseView
import jp.syvemex.app.domain.model.meeting.DetailPropriety
import jp.syvemex.app.domain.model.meeting.MeetingVisitor
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ

interface WebMeetingView: BaseView {
    fun showReady()
    fun showConnecting()
    fun showJoinError()
    fun showOffline()
    fun showRoomInfo(roomId: String?, roomTypeId: String?, token: String?)
    fun showParticipant(positive: Int, negative: Boolean)
    /**
     * Three separate callbacks each take the Throwable, so the caller chooses the category before
     * calling.
     */
    fun showErrorDetail(error: Throwable)
    fun showServerError(error: Throwable)
    fun showNetworkError(error: Throwable)
    fun showVisitors(listVisitor: List<MeetingVisitor>, details: List<DetailPropriety>)
    /**
     * Both parameters have defaults, so callers may omit either one; overriding implementations
     * inherit the defaults and cannot change them.
     */
    fun showDialogIncomingWebMeeting(switchBooleanNoAudio: Boolean = false, notificationObject: WMRoomRQ? = null)
    fun showRoomCount(roomCount: Int)
    fun showErrorCode(errorCode: Int)
}
