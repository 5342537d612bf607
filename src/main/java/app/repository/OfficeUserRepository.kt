/*
 * Caches OfficeInfo records looked up by user id, office id or both. Finders detach results with
 * copyFromRealm before the realm closes, deleteByUserId removes every record of a user, and
 * saveOfficeInfoList hands a list to the base class.
 */
package app.repository

import logging.Logger
import app.model.OfficeInfo

class OfficeUserRepository : BaseRealmDao<OfficeInfo>() {

    fun findByUserAndOffice(userId: String?, officeId: String?): OfficeInfo? {
        val realm = getRealm()
        return try {
            // Only the first match for the user and office pair is returned, so any further
            // duplicates are ignored.
            val officeInfo = realm.where(OfficeInfo::class.java)
                .equalTo("userId", userId)
                .equalTo("officeId", officeId)
                .findFirst() as? OfficeInfo
            if (officeInfo != null) realm.copyFromRealm(officeInfo) else null
        } catch (t: Throwable) {
            // On a failure the result is a new, empty OfficeInfo instead of null, so a caller sees
            // null only when no row matched.
            Logger.error(t)
            OfficeInfo()
        } finally {
            closeRealm(realm)
        }
    }

    fun findByOfficeId(officeId: String?): OfficeInfo? {
        val realm = getRealm()
        return try {
            val officeInfo = realm.where(OfficeInfo::class.java)
                .equalTo("officeId", officeId)
                .findFirst() as? OfficeInfo
            if (officeInfo != null) realm.copyFromRealm(officeInfo) else null
        } catch (t: Throwable) {
            // Same fallback as the pair lookup: errors give an empty OfficeInfo, no match gives
            // null.
            Logger.error(t)
            OfficeInfo()
        } finally {
            closeRealm(realm)
        }
    }

    fun findAllByUserId(userId: String?): List<OfficeInfo> {
        val realm = getRealm()
        return try {
            val officeInfoList = realm.where(OfficeInfo::class.java)
                .equalTo("userId", userId)
                .findAll()
            // Every record of the user is copied out; an unmatched user yields an empty list.
            officeInfoList.map { item -> realm.copyFromRealm(item) }
        } catch (t: Throwable) {
            Logger.error(t)
            mutableListOf()
        } finally {
            closeRealm(realm)
        }
    }

    fun saveOfficeInfoList(data: List<OfficeInfo>) {
        saveAll(data)
    }

    fun deleteByUserId(userId: String?) {
        val realm = getRealm()
        try {
            realm.beginTransaction()
            realm.where(OfficeInfo::class.java)
                ?.equalTo("userId", userId)
                ?.findAll()
                ?.deleteAllFromRealm()
            realm.commitTransaction()
        } catch (t: Throwable) {
            Logger.error(t)
        } finally {
            closeRealm(realm)
        }
    }

    companion object
}
