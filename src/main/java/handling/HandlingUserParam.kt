/*
 * Identifies one member by member, office-user and office ids, all nullable; only memberId can be
 * reassigned.
 */
package handling

data class HandlingUserParam(
    var memberId: String?,
    val officeUserId: String?,
    val  officeId: String?
)
