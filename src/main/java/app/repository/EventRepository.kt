/*
 * Reads, saves and clears stored FeedbackEntity rows, returning detached copies so callers can
 * still use them after the realm is closed.
 */
package app.repository

import logging.Logger
import app.meeting2.FeedbackEntity

class EventRepository : BaseRealmDao<FeedbackEntity>() {

    fun findAllEvents(): List<FeedbackEntity> {
        val realm = getRealm()
        return try {
            val results = realm.where(FeedbackEntity::class.java)
                .findAll()

            return results.map { item ->
                realm.copyFromRealm(item)
            }
        } catch (t: Throwable) {
            // A failed query is logged and yields an empty list instead of an exception.
            Logger.error(t)
            mutableListOf()
        } finally {
            closeRealm(realm)
        }
    }

    fun saveEvents(data: List<FeedbackEntity>) {
        saveAll(data)
    }

    fun deleteAll() {
        clearTable(FeedbackEntity::class.java)
    }
}
