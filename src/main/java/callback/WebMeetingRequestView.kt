/*
 * Web meeting room screen contract: it shows room lists, info and ids, toggles states, reports
 * errors and shows incoming meeting dialogs.
 */
package callback

import app.model4.FileItem
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ

interface WebMeetingRequestView : BaseView {
    /**
     * names is nullable, and isSearch tells search results apart from the regular list.
     */
    fun showRoomList(names: List<FileItem>?, isSearch: Boolean)
    fun setRoomEnabled(isEnabled: Boolean)
    fun setRoomLoading(isLoading: Boolean)
    fun setRoomVisible(isVisible: Boolean)
    fun showRoomInfo(name: String, position: Int)
    /**
     * roomId is nullable, so the screen may be told there is no room.
     */
    fun showRoomId(roomId: Int?)
    fun showRoomEmpty()
    fun showRoomFailure(t: Throwable)
    fun showRoomError(t: Throwable)
    fun showRoomClosed()
    /**
     * Both parameters have defaults, so calling with no arguments shows the dialog without cancel
     * and without a request.
     */
    fun showDialogIncomingWebMeeting(cancel: Boolean = false, request: WMRoomRQ? = null)
}
