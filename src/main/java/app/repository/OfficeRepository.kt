/*
 * Reads, replaces and deletes per-office settings in Realm, keyed by officeId. Failures are logged
 * and swallowed. Reads return a detached copy, null when nothing matches, or a blank
 * OfficeSettings when the query throws.
 */
package app.repository

import app.logging.Logger
import app.model.OfficeSettings

class OfficeRepository : BaseRealmDao<OfficeSettings>() {
    companion object {
    }

    fun deleteByOfficeId(officeId: String?) {
        val realm = getRealm()
        try {
            realm.beginTransaction()
            // Every settings row with this officeId is removed, not just the first.
            val settings = realm.where(OfficeSettings::class.java)?.equalTo("officeId", officeId)?.findAll()
            settings?.deleteAllFromRealm()
            realm.commitTransaction()
        } catch (e: Throwable) {
            Logger.logException(e)
        } finally {
            closeRealm(realm)
        }
    }

    fun getByOfficeId(officeId: String?): OfficeSettings? {
        val realm = getRealm()
        var data: OfficeSettings?
        try {
            data = realm.where(OfficeSettings::class.java).equalTo("officeId", officeId).findFirst()?.let {
                realm.copyFromRealm(it)
            }
        } catch (e: Throwable) {
            Logger.logException(e)
            data = OfficeSettings()
        } finally {
            closeRealm(realm)
        }
        return data
    }

    fun save(data: OfficeSettings) {
        saveObject(data)
    }
}
