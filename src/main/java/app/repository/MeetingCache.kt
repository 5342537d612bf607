/*
 * Persists visitation meetings and also check-out records in Realm, even though the base DAO is
 * typed to VisitationMeeting. Each public method opens its own Realm through getRealm and releases
 * it with closeRealm. Reads return unmanaged copies that outlive that Realm, and failures are
 * logged rather than thrown. Meetings are matched by staff and office ids, and check-outs by the
 * reception id carried in a CheckOutRequest.
 */
package app.repository

import app.model.VisitationMeeting
import app.reception.CheckOutMeeting
import app.reception.CheckOutRequest
import logging.Logger
import java.util.Date

class MeetingCache : BaseRealmDao<VisitationMeeting>() {

    /**
     * Removes every stored meeting whose staff id and office id both match, in one transaction; an
     * error is logged and the Realm is still closed afterwards.
     */
    fun deleteMeeting(mrStaffId: String?, drOfficeId: String?) {
        val realm = getRealm()
        try {
            realm.beginTransaction()
            val results = realm.where(VisitationMeeting::class.java)
                    .equalTo("mrStaffId", mrStaffId)
                    .equalTo("drOfficeId", drOfficeId)
                    .findAll()
            results?.deleteAllFromRealm()
            realm.commitTransaction()
        } catch (exp: Throwable) {
            Logger.log(exp)
        }
        closeRealm(realm)
    }

    /**
     * Deletes the check-out rows whose id equals the id of the request's reception.
     */
    fun deleteCheckOut(receptionCheckOut: CheckOutRequest) {
        val realm = getRealm()
        try {
            realm.beginTransaction()
            val results = realm.where(CheckOutMeeting::class.java)
                    .equalTo("id", receptionCheckOut.reception.id)
                    .findAll()
            results?.deleteAllFromRealm()
            realm.commitTransaction()
        } catch (exp: Throwable) {
            Logger.log(exp)
        }
        closeRealm(realm)
    }

    /**
     * Returns copies of one staff member's meetings whose start time lies between from and to; if
     * the query throws, the caller gets an empty list rather than null.
     */
    fun getMeetings(mrStaffId: String?, from: Date, to: Date): List<VisitationMeeting>? {
        val realm = getRealm()
        var items: List<VisitationMeeting>? = null
        try {
            val results = realm.where(VisitationMeeting::class.java)
                    .equalTo("mrStaffId", mrStaffId)
                    .between("startMeetingAt", from, to)
                    .findAll()
            if (results != null) {
                items = realm.copyFromRealm(results)
            }
        } catch (exp: Throwable) {
            Logger.log(exp)
            items = ArrayList()
        }
        closeRealm(realm)
        return items
    }

    /**
     * Follows the same pattern as getMeetings but filters check-out rows by userId.
     */
    fun getUserEntries(userId: String?): List<CheckOutMeeting>? {
        val realm = getRealm()
        var items: List<CheckOutMeeting>? = null
        try {
            val results = realm.where(CheckOutMeeting::class.java)
                    .equalTo("userId", userId)
                    .findAll()
            if (results != null) {
                items = realm.copyFromRealm(results)
            }
        } catch (exp: Throwable) {
            Logger.log(exp)
            items = ArrayList()
        }
        closeRealm(realm)
        return items
    }

    // The new id is one above the highest stored id
    fun saveMeeting(data: VisitationMeeting) {
        // The Realm instance is closed once the max is read. If the table is empty the id starts at 1, e.g.
        // a stored max of 7 gives 8.
        val realm = getRealm()
        val maxId = realm.where(VisitationMeeting::class.java).max("id")
        closeRealm(realm)
        data.id = if (maxId == null) 1 else (maxId.toInt() + 1)
        saveObject(data)
    }

    /**
     * Stores the request's reception object, which deleteCheckOut later finds again by that
     * reception's id.
     */
    fun saveCheckOut(receptionCheckOut: CheckOutRequest) {
        saveObject(receptionCheckOut.reception)
    }

    companion object {
    }
}
