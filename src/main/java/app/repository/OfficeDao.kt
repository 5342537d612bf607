/*
 * Stores StaffMember rows in Realm and reads or deletes them by officeId, with each call opening
 * and closing its own instance.
 */
package app.repository

import app.model.StaffMember
import timber.log.Timber

class OfficeDao : BaseRealmDao<StaffMember>() {

    fun saveOffices(data: List<StaffMember>) {
        saveAll(data)
    }

    fun getByOfficeId(officeId: String?): List<StaffMember>? {
        val realm = getRealm()
        var results: List<StaffMember>? = null
        try {
            val result = realm.where(StaffMember::class.java)
                    .equalTo("officeId", officeId)
                    .findAll()
            // Returns unmanaged copies. No matches yields an empty list, and a failed query yields
            // an empty list from the catch.
            results = if (result != null) realm.copyFromRealm(result) else null
        } catch (ex: Throwable) {
            Timber.e(ex)
            results = mutableListOf()
        } finally {
            closeRealm(realm)
        }

        return results
    }

    fun deleteByOfficeId(officeId: String?) {
        val realm = getRealm()
        try {
            // All matches are deleted in one transaction; an error is logged and the Realm is
            // closed.
            realm.beginTransaction()
            realm.where(StaffMember::class.java)
                    ?.equalTo("officeId", officeId)
                    ?.findAll()
                    ?.deleteAllFromRealm()
            realm.commitTransaction()
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
    }


    companion object

}
