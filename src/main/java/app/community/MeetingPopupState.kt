/*
 * Holds popup state that callers read and set.
 */
package app.community

class MeetingPopupState {

    var mobileShowPopup: Boolean? = null
    var totalCount: Int? = null

    /**
     * Returns true only when mobileShowPopup is explicitly false; null and true both give false.
     */
    fun shouldShowRequestMeetingPopup(): Boolean {
        return mobileShowPopup == false
    }

    override fun toString(): String {
        return "$mobileShowPopup, $totalCount"
    }

}
