/*
 * Group schedule event read from a ScheduleDetail entity, holding place, memo, a SharePermission
 * and the registering and updating users on top of the base Event fields.
 */
package jp.syvemex.app.domain.model.calendar

import jp.syvemex.app.data.repository.api.entity.calendar.ScheduleDetail
import jp.syvemex.app.domain.model.User
import app.calendar.share.SharePermission

class EventGroup : Event() {
    lateinit var place: String
    lateinit var memo: String
    lateinit var authority: SharePermission
    /**
     * Set only when the entity has a register user; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var registerUser: User
    var updateUser: User? = null

    companion object {
        fun fromEntity(entity: ScheduleDetail): EventGroup {
            val model = EventGroup()
            Event.convertFromEntity(entity, model)

            model.place = entity.place ?: ""
            model.memo = entity.memo ?: ""
            // A missing permission falls back to READ_ONLY.
            model.authority = entity.authority ?: SharePermission.READ_ONLY

            // Register User
            if (entity.registerUser != null) {
                model.registerUser = User()
                User.convertFromEntity(entity.registerUser, model.registerUser)
            }
            // Update User
            if (entity.updateUser != null) {
                model.updateUser = User()
                User.convertFromEntity(entity.updateUser, model.updateUser!!)
            }
            return model
        }
    }
}
