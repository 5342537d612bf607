/*
 * Manages RoomMember rows keyed by room id and office user id. Lists and single lookups return
 * detached copies, and saves upsert by primary key. Updates either edit the managed row inside a
 * transaction or copy it out, change it and write it back. Each method opens its own realm, closes
 * it in finally and logs any failure.
 */
package app.repository

import logging.Logger
import roomcache.RoomMember
import app.model3.RoomSettings

class RoomMemberRepository : BaseRealmDao<RoomMember>() {

    fun findAllByRoomId(roomId: String): List<RoomMember> {
        val realm = getRealm()
        return try {
            val results = realm.where(RoomMember::class.java)
                .equalTo("roomId", roomId)
                .findAll()
            results.map { realm.copyFromRealm(it) }
        } catch (t: Throwable) {
            Logger.error(t)
            mutableListOf()
        } finally {
            closeRealm(realm)
        }
    }

    fun findByRoomAndOfficeUser(roomId: String, officeUserId: String): RoomMember? {
        val realm = getRealm()
        return try {
            // The pair of room id and office user id picks the first matching member; no match
            // gives null, and so does a failure.
            val roomMember = realm.where(RoomMember::class.java)
                .equalTo("roomId", roomId)
                .equalTo("officeUserId", officeUserId)
                .findFirst() as? RoomMember
            if (roomMember != null) realm.copyFromRealm(roomMember) else null
        } catch (t: Throwable) {
            Logger.error(t)
            null
        } finally {
            closeRealm(realm)
        }
    }

    fun saveRoomMembers(entity: List<RoomMember>) {
        saveAll(entity)
    }

    fun save(entity: RoomMember): Boolean {
        val realm = getRealm()
        return try {
            // Returns true once the commit succeeds and false when any step throws.
            realm.beginTransaction()
            realm.copyToRealmOrUpdate(entity)
            realm.commitTransaction()
            true
        } catch (t: Throwable) {
            Logger.error(t)
            false
        } finally {
            closeRealm(realm)
        }
    }

    fun deleteByRoomId(roomId: String) {
        val realm = getRealm()
        try {
            realm.beginTransaction()
            val results = realm.where(RoomMember::class.java)
                .equalTo("roomId", roomId)
                .findAll()!!
            // The emptiness check only skips the delete; the transaction is still committed.
            if (results.isNotEmpty()) {
                results.deleteAllFromRealm()
            }
            realm.commitTransaction()
        } catch (t: Throwable) {
            Logger.error(t)
        } finally {
            closeRealm(realm)
        }
    }

    fun markAsDone(roomId: String, officeUserId: String): Boolean {
        val realm = getRealm()
        return try {
            realm.beginTransaction()
            val currentMember = realm.where(RoomMember::class.java)
                .equalTo("roomId", roomId)
                .equalTo("officeUserId", officeUserId)
                .findFirst() as? RoomMember
            // The managed row is changed inside the open transaction, so the commit stores
            // joinStatus 1; with no matching member nothing changes and the method still returns
            // true.
            currentMember?.joinStatus = 1
            currentMember?.let { realm.copyToRealmOrUpdate(it) }
            realm.commitTransaction()
            true
        } catch (t: Throwable) {
            Logger.error(t)
            false
        } finally {
            closeRealm(realm)
        }
    }

    fun updateFromAttempt(roomId: String, officeUserId: String, attempt: RoomSettings) {
        val realm = getRealm()
        try {
            val roomMember = realm.where(RoomMember::class.java)
                .equalTo("roomId", roomId)
                .equalTo("officeUserId", officeUserId)
                .findFirst() as? RoomMember
            // The row is detached first, so the three restriction fields are set on a plain object
            // and written back by copyToRealmOrUpdate, which updates the stored row with the same
            // primary key.
            val member = if (roomMember != null) realm.copyFromRealm(roomMember) else null
            // With no matching member, no transaction is opened.
            if (member != null) {
                realm.beginTransaction()
                member.block = attempt.block
                member.restrictedHospital = attempt.restrictedHospital
                member.restrictedMeeting = attempt.restrictedMeeting
                realm.copyToRealmOrUpdate(member)
                realm.commitTransaction()
            }
        } catch (t: Throwable) {
            Logger.error(t)
        } finally {
            closeRealm(realm)
        }
    }

    companion object
}
