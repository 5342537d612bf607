/*
 * Thin Realm cache for MeetingEntity rows: clearItems and saveAll11 delegate to the base DAO,
 * while getAllItems returns unmanaged copies of every row and falls back to an empty list when the
 * read fails.
 */
package app.repository

import app.meeting2.MeetingEntity
import logging.Logger

class NoticeCache : BaseRealmDao<MeetingEntity>() {

    fun clearItems() {
        clearTable(MeetingEntity::class.java)
    }

    fun getAllItems(): List<MeetingEntity> {
        val realm = getRealm()
        var items: List<MeetingEntity> = ArrayList()
        try {
            items = realm.where(MeetingEntity::class.java)
                    .findAll().map { realm.copyFromRealm(it) }
        } catch (exp: Throwable) {
            Logger.log(exp)
        }
        closeRealm(realm)
        return items
    }

    fun saveAll11(data: List<MeetingEntity>) {
        saveAll(data)
    }
}
