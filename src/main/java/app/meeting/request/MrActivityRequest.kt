/*
 * Holds one user action on a slide, with office ids, optional device details and advertising
 * details; when no values are given, the two advertising integers take the zero constants below.
 */
package app.meeting.request

import app.calendar.share.UserActionType

data class MrActivityRequest(
    var slideId: String,
    var activityType: UserActionType,
    var prOfficeUserId: String,
    var prOfficeId: String,
    var slideName: String = "",
    var isSpecialRequest: Boolean? = null,
    var deviceModel: String? = null,
    var osVersion: String? = null,
    var sourceAdvertising: Int = SOURCE_ADS_DEFAULT,
    var advertisingFileType: Int = ADS_FILE_TYPE_DEFAULT,
    var advertisingId: String? = null,
    var mrOfficeId: String? = null
) {
    /**
     * The zero constants are the constructor defaults for sourceAdvertising and
     * advertisingFileType.
     */
    companion object {
        const val SOURCE_ADS_DEFAULT = 0
        const val SOURCE_ADS_AP7110 = 6

        const val ADS_FILE_TYPE_DEFAULT = 0
        const val ADS_FILE_TYPE_VIDEO = 1
        const val ADS_FILE_TYPE_IMAGE = 2
    }
}
