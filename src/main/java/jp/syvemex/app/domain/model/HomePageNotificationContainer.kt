/*
 * Pairs a total count with a list of notifications, converting a NotificationList entity one item
 * at a time.
 */
package jp.syvemex.app.domain.model

import app.meeting4.NotificationList
import java.util.ArrayList

data class HomePageNotificationContainer(var total: Int = 0,
                         var notifications: ArrayList<HomePageNotification> = arrayListOf()) {

    companion object {
        fun convertFromEntity(entity: NotificationList): HomePageNotificationContainer {
            val notificationList = arrayListOf<HomePageNotification>()
            entity.notifications.forEach {
                notificationList.add(HomePageNotification.convertFromEntity(it))
            }

                // total is taken from the entity as given rather than counted from the converted
                // list.
                return HomePageNotificationContainer(entity.total, notificationList)
        }
    }
}
