/*
 * Holds nullable badge counters alongside a meeting popup state that answers the popup question.
 */
package app.community

class BadgeCounts {

    var unseenCount: Int? = null

    var requiresReportCount: Int? = null

    var reportUnprocessCount: Int? = null

    var otherDrUnseen: Int? = null

    var newRequestMeeting: MeetingPopupState? = null

    /**
     * Returns null when newRequestMeeting is unset; otherwise the answer comes from
     * MeetingPopupState.
     */
    fun shouldShowRequestMeetingPopup(): Boolean? {
        return this.newRequestMeeting?.shouldShowRequestMeetingPopup()
    }
}
