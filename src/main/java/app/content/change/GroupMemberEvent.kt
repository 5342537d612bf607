/*
 * Describes membership changes: Added, Updated and Removed each carry the affected GroupUser,
 * while Cleared carries none.
 */
package app.content.change

import jp.syvemex.app.domain.model.group.GroupUser

sealed class GroupMemberEvent {
    class Added(val groupUser: GroupUser) : GroupMemberEvent()
    class Updated(val groupUser: GroupUser) : GroupMemberEvent()
    class Cleared() : GroupMemberEvent()
    class Removed(val groupUser: GroupUser) : GroupMemberEvent()
}
