/*
 * Keeps NotificationDetail rows in Realm and serves them as pages sorted by postTime, newest
 * first. Saving and clearing go through the base class helpers. The two bulk methods query outside
 * a transaction and open one only when matches exist, setting read to true on each match while
 * keeping the rows.
 */
package app.repository

import app.model.realm.NotificationDetail
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import timber.log.Timber

class NotificationDao2 : BaseRealmDao<NotificationDetail>() {

    fun clearNotifications() {
        clearTable(NotificationDetail::class.java)
    }

    // offset start from zero
    fun getNotificationPage(offset: Int, limit: Int): List<NotificationDetail> {
        // Copies every row before slicing. With 25 rows and limit 10, offset 0 takes rows 0 to 9
        // and offset 10 gives 10 to 19. Offset 20 returns the last five, and offset 25 or more
        // returns an empty list.
        getRealm().use { realm ->
            val realmResults = realm.where(NotificationDetail::class.java)
                    .findAll()
                    .sort("postTime", Sort.DESCENDING)

            val notifications = realmResults.map { realm.copyFromRealm(it) }
            val notificationList: List<NotificationDetail>
            if (offset >= notifications.size || notifications.isEmpty()) return mutableListOf()
            else notificationList =
                when {
                    offset == 0 -> notifications.take(limit)
                    offset < notifications.size && notifications.size - offset < limit -> notifications.subList(offset, notifications.size)
                    else -> notifications.subList(offset, offset + limit)
                }

            return notificationList
        }
    }

    /**
     * Inserts or replaces all given rows in one transaction via saveAll.
     */
    fun saveNotifications(data: List<NotificationDetail>) {
        saveAll(data)
    }

    /**
     * Each notification whose id appears in the list gets read set to true and stays stored;
     * unknown ids match nothing.
     */
    fun deleteNotificationsByIds(notificationId: ArrayList<String>) {
        val realm = getRealm()
        try {
            val notifications = realm.where(NotificationDetail::class.java)
                    .`in`("id", notificationId.toTypedArray())
                    .findAll()
            if (notifications.isNotEmpty()) {
                realm.executeTransaction { markNotificationsRead(notifications, it) }
            }
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
    }

    private fun markNotificationsRead(notifications: RealmResults<NotificationDetail>, realm: Realm) {
        notifications.forEach { notification ->
            notification.read = true
        }
    }

    /**
     * Sets read to true on every stored notification; the rows stay.
     */
    fun removeAllNotifications() {
        val realm = getRealm()
        try {
            val notifications = realm.where(NotificationDetail::class.java)
                    .findAll()
            if (notifications.isNotEmpty()) {
                realm.executeTransaction { markAllNotificationsRead(notifications, it) }
            }
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
    }

    private fun markAllNotificationsRead(notifications: RealmResults<NotificationDetail>, realm: Realm) {
        notifications.forEach { notification ->
            notification.read = true
        }
    }

    companion object
}
