/*
 * Builds a staff schedule event from a ScheduleEntity by adding place, memo, sharing permission
 * and the registering and updating users to the shared Event fields.
 */
package jp.syvemex.app.domain.model.calendar

import jp.syvemex.app.data.repository.api.entity.calendar.ScheduleEntity
import jp.syvemex.app.domain.model.User
import app.calendar.share.SharePermission

class EventStaff : Event() {

    var place: String? = null
    var memo: String? = null
    var updateUser: User? =null
    var registerUser: User? = null

    /**
     * 共有権限
     */
    var authority: SharePermission? = null

    companion object {

        fun fromEntity(entity: ScheduleEntity): EventStaff {
            val event = EventStaff()
            //データをEventタイプからの変換後に入れる
            event.apply {
                Event.CREATOR.convertFromEntity(entity, event)

                event.place = entity.place ?: ""
                event.memo = entity.memo ?: ""
                // A missing permission falls back to READ_ONLY, while a missing place or memo
                // becomes an empty string.
                event.authority = entity.authority ?: SharePermission.READ_ONLY
                // A User is created only when the entity has one; otherwise the field stays null.
                // The new User is filled by passing it to User.CREATOR.convertFromEntity, and the
                // !! follows the assignment just above.
                entity?.registerUser?.let {
                    event.registerUser = User()
                    User.CREATOR.convertFromEntity(it, event.registerUser!!)
                }

                entity?.updateUser?.let {
                    event.updateUser = User()
                    User.CREATOR.convertFromEntity(it, event.updateUser!!)
                }
            }

            return event

        }

    }
}
