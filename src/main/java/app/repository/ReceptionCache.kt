/*
 * Saves, queries and deletes Reception rows in Realm, and each call opens and closes its own Realm
 * instance. Removal uses the id of the reception nested in a ReceptionCheckIn, lookup filters on
 * the mr_staff_id field, and reads return unmanaged copies.
 */
package app.repository

import jp.syvemex.app.domain.model.reception.Reception
import jp.syvemex.app.domain.model.reception.ReceptionCheckIn
import logging.Logger

class ReceptionCache : BaseRealmDao<Reception>() {

    fun removeReception(receptionCheckIn: ReceptionCheckIn) {
        val realm = getRealm()
        try {
            realm.beginTransaction()
            val results = realm.where(Reception::class.java)
                    .equalTo("id", receptionCheckIn.reception?.id)
                    .findAll()
            results?.deleteAllFromRealm()
            realm.commitTransaction()
        } catch (exp: Throwable) {
            Logger.log(exp)
        }
        closeRealm(realm)
    }

    /**
     * Returns null when the query throws, because the error is only logged; otherwise it returns a
     * detached list, which may be empty.
     */
    fun getReceptionsByStaffId(staffId: String?): List<Reception>? {
        val realm = getRealm()
        var items: List<Reception>? = null
        try {
            val results = realm.where(Reception::class.java)
                    .equalTo("mr_staff_id", staffId)
                    .findAll()
            if (results != null) {
                items = realm.copyFromRealm(results)
            }
        } catch (exp: Throwable) {
            Logger.log(exp)
        }
        closeRealm(realm)
        return items
    }

    fun saveReception(data: Reception) {
        saveObject(data)
    }

    companion object {
    }
}
