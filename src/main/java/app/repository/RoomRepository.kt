/*
 * Stores RoomEntity rows: deletes all rooms of a given type, looks a room up by id, lists all
 * rooms as detached copies and saves lists through the base class.
 */
package app.repository

import logging.Logger
import roomcache.RoomEntity

class RoomRepository : BaseRealmDao<RoomEntity>() {

    fun deleteByType(roomType: String) {
        val realm = getRealm()
        try {
            realm.beginTransaction()
            // Rooms of the type are removed in one transaction; a type with no rooms leaves the
            // table unchanged.
            val results = realm.where(RoomEntity::class.java)
                .equalTo("type", roomType)
                .findAll()
            results?.deleteAllFromRealm()
            realm.commitTransaction()
        } catch (t: Throwable) {
            Logger.error(t)
        } finally {
            closeRealm(realm)
        }
    }

    // Falls back to an empty entity when none is found or the query fails
    fun findByRoomId(roomId: String): RoomEntity {
        val realm = getRealm()
        return try {
            val room = realm.where(RoomEntity::class.java)
                .equalTo("roomId", roomId)
                .findFirst() as? RoomEntity
            // copyFromRealm detaches the match so it can still be read after closeRealm runs.
            room?.let { realm.copyFromRealm(it) } ?: RoomEntity()
        } catch (t: Throwable) {
            Logger.error(t)
            RoomEntity()
        } finally {
            closeRealm(realm)
        }
    }

    fun findAllRooms(): List<RoomEntity> {
        val realm = getRealm()
        return try {
            // An empty table gives an empty list, and a failed query is logged and also gives an
            // empty list.
            val rooms = realm.where(RoomEntity::class.java)
                .findAll()
            rooms.map { item ->
                realm.copyFromRealm(item)
            }

        } catch (t: Throwable) {
            Logger.error(t)
            mutableListOf()
        } finally {
            closeRealm(realm)
        }
    }

    fun saveRooms(data: List<RoomEntity>) {
        saveAll(data)
    }

    companion object
}
