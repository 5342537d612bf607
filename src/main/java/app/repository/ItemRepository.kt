/*
 * Holds ContentCollection records: lists them as detached copies, upserts one at a time, and
 * reports whether the table has any rows.
 */
package app.repository

import app.attachment.ContentCollection
import logging.Logger

class ItemRepository : BaseRealmDao<ContentCollection>() {

    fun findAllCollections(): List<ContentCollection> {
        val realm = getRealm()
        return try {
            val results = realm.where(ContentCollection::class.java)
                .findAll()

            return results.map { item ->
                realm.copyFromRealm(item)
            }
        } catch (t: Throwable) {
            Logger.error(t)
            mutableListOf()
        } finally {
            closeRealm(realm)
        }
    }

    fun save(entity: ContentCollection) {
        val realm = getRealm()
        try {
            // copyToRealmOrUpdate inserts the entity or overwrites the stored one with the same
            // primary key.
            realm.executeTransaction { r ->
                r.copyToRealmOrUpdate(entity)
            }
        } catch (t: Throwable) {
            Logger.error(t)
        } finally {
            closeRealm(realm)
        }
    }

    fun isEmpty(): Boolean {
        // A count of 0 makes this true; use closes the realm afterwards.
        return getRealm().use { realm ->
            realm.where(ContentCollection::class.java)
                .count() < 1
        }
    }
}
