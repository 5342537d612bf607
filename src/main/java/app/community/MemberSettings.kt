/*
 * Per-member settings with office links and a role; the notification preferences are non-null and
 * start enabled.
 */
package app.community

class MemberSettings {
    companion object {
        const val ADMIN: Int = 2
        const val MEMBER: Int = 1
    }

    var officeId: String? = null

    var accountStatus: Int? = null

    /**
     * Expected to hold ADMIN (2) or MEMBER (1); null when unset.
     */
    var authority: Int? = null

    var inviteFlag: Boolean? = null

    var officeUserId: String? = null

    var onlyToUserFlag: Boolean = false

    var notificationSoundFlag: Boolean = true

    var notificationMailFlag: Boolean = true
    /**
     * Starts at 1; no other values are defined here.
     */
    var soundType: Int = 1
}
