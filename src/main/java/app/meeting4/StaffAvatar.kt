/*
 * Immutable pair of an office user id and that user's image URL.
 */
package app.meeting4

data class StaffAvatar(
    val officeUserId: String,
    val imageUrl: String
) {
    override fun toString(): String {
        return "StaffAvatarRequestEntity(officeUserId=$officeUserId, imageUrl=$imageUrl)"
    }
}
