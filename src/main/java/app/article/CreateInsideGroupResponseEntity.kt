/*
 * Data class holding one nullable, mutable groupId.
 */
package app.article

data class CreateInsideGroupResponseEntity (
    var groupId: String?
    )
