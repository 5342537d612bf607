/*
 * Holds one home page notification as a mutable data class, and convertFromEntity copies an
 * entity's fields into it by position.
 */
package jp.syvemex.app.domain.model

import app.meeting4.Notification2
import java.util.Date

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class HomePageNotification(var id: String? = null,
                                     var officeId: String? = null,
                                     var officeName: String? = null,
                                     var content: String? = null,
                                     var detail: String? = null,
                                     var date: Date? = null,
                                     var link: String? = null,
                                     var isSeen: Boolean = false,
                                     var type: String? = null,
                                     var isFooter: Boolean = false,
                                     var isExpand: Boolean = false) {

    companion object {
        /**
         * Arguments are passed by position, so their order must match the constructor's. seen
         * becomes isSeen, and isFooter and isExpand are not read from the entity, so they keep
         * their false defaults.
         */
        fun convertFromEntity(notificationEntity: Notification2): HomePageNotification {
            return HomePageNotification(notificationEntity.id,
                    notificationEntity.officeId,
                    notificationEntity.officeName,
                    notificationEntity.content,
                    notificationEntity.detail,
                    notificationEntity.date,
                    notificationEntity.link,
                    notificationEntity.seen,
                    notificationEntity.type)
        }
    }

}
