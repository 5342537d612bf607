/*
 * Carries a request total and user ids; the popup shows only when the total is positive.
 */
package app.meeting4

class RequestPopupState {
    var total: Int = 0
    var userId: String? = null
    var officeUserId: String? = null

    fun shouldShowRequestMeetingPopup(): Boolean = total > 0
}
