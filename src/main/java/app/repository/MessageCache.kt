/*
 * Caches GroupItem rows and a single IdStringListCache row in Realm. Each public method opens a
 * Realm and runs one private helper inside executeTransaction, so Realm commits on success and
 * cancels on failure; it then logs any error and closes the Realm. The private helpers therefore
 * assume a transaction is already open. The IdStringListCache table holds at most one row, because
 * saving deletes every existing row first and getEntity reads only the first one.
 */
package app.repository

import app.comment.GroupItem
import app.comment.IdStringListCache
import io.realm.Realm
import io.realm.Sort
import logging.Logger

class MessageCache : BaseRealmDao<GroupItem>() {

    private fun insertItem(item: GroupItem, realm: Realm) {
        realm.copyToRealm(item)
    }

    /**
     * copyToRealmOrUpdate matches rows by primary key, so an item whose key is already stored
     * replaces the old row instead of failing.
     */
    private fun insertItems(list: List<GroupItem>, realm: Realm) {
        realm.copyToRealmOrUpdate(list)
    }

    private fun insertEntity(entity: IdStringListCache, realm: Realm) {
        realm.delete(IdStringListCache::class.java)
        realm.copyToRealm(entity)
    }

    /**
     * Does nothing when no row has this id.
     */
    private fun deleteItemById(id: String, realm: Realm) {
        realm.where(GroupItem::class.java)
                .equalTo("id", id).findFirst()?.deleteFromRealm()
    }

    // Creates the cache entry first when none is stored yet
    private fun removeMapEntry(key: String, realm: Realm) {
        var map = realm.where(IdStringListCache::class.java).findFirst()
        if (map == null) {
            map = realm.createObject(IdStringListCache::class.java)
        }
        // Removes one occurrence of key from tags; when the row was just created there is nothing
        // to remove, but the new empty row remains stored once the transaction commits.
        map!!.tags.remove(key)
    }

    private fun deleteEntityRows(realm: Realm) {
        realm.delete(IdStringListCache::class.java)
    }

    fun saveEntity(rlmEntity: IdStringListCache) {
        val realm = getRealm()
        try {
            realm.executeTransaction { insertEntity(rlmEntity, it) }
        } catch (exp: Throwable) {
            Logger.log(exp)
        }
        closeRealm(realm)
    }

    fun deleteById(id: String) {
        val realm = getRealm()
        try {
            realm.executeTransaction { deleteItemById(id, it) }
        } catch (exp: Throwable) {
            Logger.log(exp)
        }
        closeRealm(realm)
    }

    fun clearItems() {
        clearTable(GroupItem::class.java)
    }

    fun removeFromMap(id: String) {
        val realm = getRealm()
        try {
            realm.executeTransaction { removeMapEntry(id, it) }
        } catch (exp: Throwable) {
            Logger.log(exp)
        }
        closeRealm(realm)
    }

    fun clearEntities() {
        val realm = getRealm()
        try {
            realm.executeTransaction { deleteEntityRows(it) }
        } catch (exp: Throwable) {
            Logger.log(exp)
        }
        closeRealm(realm)
    }

    /**
     * Returns copies of at most limit items, newest sentAt first, keeping only items sent strictly
     * after sentAt when it is given; a null sentAt reads the whole table. For example, 5 matches
     * with limit 3 keep indices 0..2, and a limit of 0 gives an empty slice. The use block closes
     * the Realm.
     */
    fun getRecentItems(sentAt: Long?, limit: Int): List<GroupItem> = getRealm().use { realm ->
        val query = realm.where(GroupItem::class.java)
        sentAt?.let {
            // RealmQuery is changed in place, so the value returned by greaterThan can be ignored.
            query.greaterThan("sentAt", it)
        }
        val res = query.findAll().sort("sentAt", Sort.DESCENDING)
        if (res.isEmpty()) emptyList()
        else if (res.size > limit) res.slice(0..limit - 1)
                .map { realm.copyFromRealm(it) }
        else res.map { realm.copyFromRealm(it) }
    }

    /**
     * Never returns null: when no row is stored or the read fails, the caller gets a fresh
     * unmanaged IdStringListCache.
     */
    fun getEntity(): IdStringListCache {
        val realm = getRealm()
        var entity = IdStringListCache()
        try {
            realm.where(IdStringListCache::class.java)
                    .findFirst()?.let {
                        entity = realm.copyFromRealm(it)
                    }
        } catch (exp: Throwable) {
            Logger.log(exp)
        }
        closeRealm(realm)
        return entity
    }

    fun saveItem(item: GroupItem) {
        val realm = getRealm()
        try {
            realm.executeTransaction { insertItem(item, it) }
        } catch (exp: Throwable) {
            Logger.log(exp)
        }
        closeRealm(realm)
    }

    fun saveItems(items: List<GroupItem>) {
        val realm = getRealm()
        try {
            realm.executeTransaction { insertItems(items, it) }
        } catch (exp: Throwable) {
            Logger.log(exp)
        }
        closeRealm(realm)
    }
}
