/*
 * Stores MeetingFeedback records, deleting all entries of one web meeting id, saving single
 * records through the base class and listing every record as detached copies.
 */
package app.repository

import logging.Logger
import app.meeting2.MeetingFeedback

class MeetingRepository : BaseRealmDao<MeetingFeedback>() {

    fun deleteByWebMeetingId(id: String) {
        val realm = getRealm()
        try {
            // All matches are deleted in one transaction; with none matching, the commit changes
            // nothing.
            realm.beginTransaction()
            realm.where(MeetingFeedback::class.java)
                .equalTo("webMeetingId", id)
                .findAll()
                .deleteAllFromRealm()
            realm.commitTransaction()
        } catch (t: Throwable) {
            Logger.error(t)
        } finally {
            closeRealm(realm)
        }
    }

    fun save(data: MeetingFeedback) {
        saveObject(data)
    }

    fun findAllMeetings(): List<MeetingFeedback> {
        val realm = getRealm()
        return try {
            val results = realm.where(MeetingFeedback::class.java)
                .findAll()
            return results.map { item ->
                realm.copyFromRealm(item)
            }

        } catch (t: Throwable) {
            // A failed query is logged and reported as an empty list.
            Logger.error(t)
            mutableListOf()
        } finally {
            closeRealm(realm)
        }
    }

    companion object
}
