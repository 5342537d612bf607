/*
 * Screen contract that lists MeetingFrame entries with a boolean flag, and opens one frame
 * together with a ChatMeetingUrlRequest.
 */
package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import jp.syvemex.app.domain.model.meeting.frame.MeetingFrame

interface MeetingFrameView : BaseView {
    fun showMeetingFrames(data: ArrayList<MeetingFrame>, curing: Boolean)

    fun openMeetingFrame(frame: MeetingFrame, data: ChatMeetingUrlRequest)
}
