package entity

import app.calendar.share.ShareAccessLevel
import app.meeting4.BaseModel

/**
 * A calendar that the day view can show beside the user's own (a user's or a group's), as the
 * server's daily references list sends it: whose it is, its order and visibility, and how far it
 * is shared.
 */
class BeaconInfo : BaseModel() {
    var id: String? = null
    var userId: String? = null
    var officeUserId: String? = null
    var officeId: String? = null
    var groupId: String? = null
    var groupType: String? = null
    var name: String? = null
    var nameKana: String? = null
    var calendarType: String? = null
    var order: Int = 0
    var visible: Boolean = false
    var shareStatus: ShareAccessLevel? = null
    var lastName: String? = null
}
