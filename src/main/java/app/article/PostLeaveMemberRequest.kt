/*
 * Immutable request that carries only one non-null id.
 */
package app.article

data class PostLeaveMemberRequest(val id: String)
