/*
 * Reads open a Realm, copy the rows out and close it in finally, so callers never hold live
 * objects; markAllRead and deleteByIds write through update.
 */
package app.repository

import app.model.realm.NotificationItem
import io.realm.Sort
import timber.log.Timber

/**
 * Realm DAO of the hospital notices (NotificationItem rows), written from its callers
 * (repository3/SearchRepository, CoreModule).
 */
class NotificationDao : BaseRealmDao<NotificationItem>() {

    fun saveAll5(items: List<NotificationItem>) {
        saveAll(items)
    }

    fun clearAll() {
        clearTable(NotificationItem::class.java)
    }

    fun markAllRead() {
        update { realm -> realm.where(NotificationItem::class.java).findAll().forEach { it.readFlag = true } }
    }

    fun deleteByIds(ids: ArrayList<String>) {
        update { realm -> realm.where(NotificationItem::class.java).`in`("id", ids.toTypedArray()).findAll().deleteAllFromRealm() }
    }

    /**
     * Newest postTime first; from is an item offset. Detached copies.
     */
    fun findPage(from: Int, size: Int): List<NotificationItem> {
        val realm = getRealm()
        try {
            // Sorting comes before drop and take, so they page over the sorted rows: from 20 with
            // size 10 gives the 21st to 30th newest, and an offset past the end gives an empty
            // list.
            val items = realm.where(NotificationItem::class.java).findAll().sort("postTime", Sort.DESCENDING)
            return realm.copyFromRealm(items.drop(from).take(size))
        } finally {
            closeRealm(realm)
        }
    }

    private fun update(block: (io.realm.Realm) -> Unit) {
        val realm = getRealm()
        try {
            // If the block throws, executeTransaction cancels the transaction and rethrows; the
            // error is then only logged, so callers never see it.
            realm.executeTransaction { block(it) }
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
    }
}
