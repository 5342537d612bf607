/*
 * Extends MeetingFrameView with a join button and opening a WebMeetingUrl, so implementers must
 * provide both sets of members.
 */
package app.meeting.view

import jp.syvemex.app.domain.model.common.WebMeetingUrl

interface WebMeetingJoinView: MeetingFrameView {
    fun showJoinButton()
    fun openWebMeetingUrl(it: WebMeetingUrl)
}
