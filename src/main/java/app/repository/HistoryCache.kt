/*
 * Keeps a short history of SettingRecord key and value pairs in Realm, ordered newest first by the
 * created field. addHistory inserts in one transaction and trims the sorted results in a second,
 * while getHistory returns detached copies of at most the three newest records, which stay usable
 * after the Realm closes.
 */
package app.repository

import app.attachment.SettingRecord
import io.realm.Sort

class HistoryCache : BaseRealmDao<SettingRecord>() {

    fun addHistory(key: String, value: Long) {
        val realm = getRealm()
        realm.beginTransaction()
        val record = SettingRecord()
        record.key = key
        record.value = value
        realm.copyToRealm(record)
        realm.commitTransaction()
        realm.beginTransaction()
        val findAll = realm.where(SettingRecord::class.java).findAll()
        val history = findAll.sort("created", Sort.DESCENDING)
        // Keep only the three newest entries
        if (history.size > 3) {
            history.deleteFromRealm(3)
        }
        realm.commitTransaction()
        realm.close()
    }

    fun getHistory(): List<SettingRecord> {
        val realm = getRealm()
        realm.beginTransaction()
        val findAll = realm.where(SettingRecord::class.java).findAll()
        val sort = findAll.sort("created", Sort.DESCENDING)
        val recordsCopy = realm.copyFromRealm(sort.take(3))
        realm.commitTransaction()
        realm.close()
        return recordsCopy
    }

    companion object {

    }
}
