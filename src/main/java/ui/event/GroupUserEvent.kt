/*
 * Wraps one GroupUser in a read-only property and carries no other data.
 */
package ui.event

import jp.syvemex.app.domain.model.group.GroupUser

class GroupUserEvent(
    val groupUser: GroupUser
)
