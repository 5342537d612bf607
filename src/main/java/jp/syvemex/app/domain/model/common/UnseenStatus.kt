package jp.syvemex.app.domain.model.common

import app.community.NotificationBadge
import app.model.realm.RoomSummary

/**
 * The service-news badge of an office user: whether something new arrived and how many items are
 * unseen. Written from its callers (app.usecase.OfficeUserUseCase, OfficeUserFetcher,
 * MenuPresenter); a missing value reads as not new and none unseen, as RoomSummary stores it.
 */
class UnseenStatus(var new: Boolean = false, var unseenCount: Int = 0) {

    companion object {
        fun convertFromEntity(entity: NotificationBadge): UnseenStatus =
            UnseenStatus(entity.new ?: false, entity.unseenCount ?: 0)

        fun convertFromRlmEntity(entity: RoomSummary): UnseenStatus =
            UnseenStatus(entity.isNew, entity.unseenCount)
    }
}
