/*
 * Holds a single nullable groupId that can be reassigned.
 */
package app.article

data class CreateOutsideGroupResponseEntity (
    var groupId: String?
    )
