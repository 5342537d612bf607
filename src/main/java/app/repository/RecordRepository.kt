/*
 * Saves, clears and lists StaffNode records in Realm. getAll returns detached copies, or an empty
 * list after logging when the query fails.
 */
package app.repository

import app.calendar.model.StaffNode
import app.logging.Logger

class RecordRepository : BaseRealmDao<StaffNode>() {
    fun save(data: StaffNode) {
        saveObject(data)
    }
    fun deleteAll() {
        clearTable(StaffNode::class.java)
    }

    fun getAll(): List<StaffNode> {
        val realm = getRealm()
        var result: List<StaffNode>
        try {
            // Each record is copied out before the Realm closes in finally.
            result = realm.where(StaffNode::class.java).findAll().map { item ->
                realm.copyFromRealm(item)
            }
        } catch (e: Throwable) {
            Logger.logException(e)
            result = mutableListOf()
        } finally {
            closeRealm(realm)
        }
        return result
    }
}
