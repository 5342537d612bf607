package app.meeting4

import jp.syvemex.app.domain.model.User

/**
 * A user as the server's JSON carries it (doctor, rep or staff): the fields that the subclasses and the callers
 * read. Gson matches the JSON keys to the field names.
 */
open class UserData : BaseModel() {
    var id: String? = null
    var officeUserId: String? = null
    var officeId: String? = null
    var office: String? = null
    var officeName: String? = null
    var officeType: String? = null
    var departmentId: String? = null
    var department: String? = null
    var departmentFull: String? = null
    var lastName: String? = null
    var firstName: String? = null
    var name: String? = null
    var lastNameKana: String? = null
    var firstNameKana: String? = null
    var accountStatus: Int? = null
    var imageUrl: String? = null
    var jobType: String? = null
    var webMeeting: Boolean = false

    /** Profile fields that staff and MR profiles show. */
    var experiences: Int? = null
    var hobby: String? = null
    var placeBornIn: String? = null

    /** The user's membership id in a group, as the group's member list sends it. */
    var memberId: String? = null

    /** Locked, read from the status as User reads it (an unknown status counts as locked). */
    val accountLock: Boolean
        get() = (accountStatus ?: User.LOCKED) and User.LOCKED != 0
}
