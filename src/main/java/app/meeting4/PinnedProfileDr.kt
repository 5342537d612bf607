/*
 * Immutable pin flag for a user id and user office id; pin defaults to false.
 */
package app.meeting4

data class PinnedProfileDr(
    val userOfficeId: String? = null,
    val pin: Boolean = false,
    val userId: String? = null,
)
