/*
 * Immutable request carrying a non-null group id and office user id.
 */
package app.article

data class PostJoinHandlingGroupRequest(val groupId: String, val officeUserId: String)
