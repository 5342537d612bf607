/*
 * Builds a visit event from a ScheduleSummary: fromEntity copies the base fields through CREATOR,
 * then sets all four lateinit fields. Null place and memo become empty strings, and a null
 * authority becomes READ_ONLY. An instance built any other way throws
 * UninitializedPropertyAccessException if one of these fields is read before it is set.
 */
package jp.syvemex.app.domain.model.calendar

import app.calendar.share.SharePermission
import jp.syvemex.app.data.repository.api.entity.calendar.ScheduleSummary
import jp.syvemex.app.domain.model.User

class EventVisit: Event() {

    /// 登録者
    lateinit var registerUser: User

    /// 共有権限
    lateinit var authority: SharePermission

    /// 場所
    lateinit var place: String

    /// 訪問予定メモ
    lateinit var memo: String

    companion object {
        fun fromEntity(entity: ScheduleSummary): EventVisit {
            val eventVisit = EventVisit()

            CREATOR.convertFromEntity(entity, eventVisit)
            eventVisit.place = entity.place ?: ""
            eventVisit.memo = entity.memo ?: ""
            eventVisit.authority = entity.authority ?: SharePermission.READ_ONLY
            eventVisit.registerUser = User()
            // registerUser is filled in place on a fresh User, not replaced with a returned
            // object.
            User.CREATOR.convertFromEntity(entity.registerUser, eventVisit.registerUser)

            return eventVisit
        }
    }

}
