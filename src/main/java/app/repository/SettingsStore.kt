/*
 * Keeps a single ReminderSettings row in Realm. saveSettings copies five fields from the given
 * object into the stored row, creating the row if needed, all inside one transaction, so the
 * argument itself is never managed. loadSettings returns a detached copy, or defaults when there
 * is no row or on error. Errors are logged and never rethrown.
 */
package app.repository

import app.calendar.realm.ReminderSettings
import io.realm.Realm
import timber.log.Timber

class SettingsStore : BaseRealmDao<ReminderSettings>() {
    fun saveSettings(newEntity: ReminderSettings) {
        val realm = getRealm()
        try {
            realm.executeTransaction { r ->
                val existingEntity = getOrCreate(r)
                existingEntity.copy(newEntity)
            }
        } catch (e: Throwable) {
            Timber.e(e)
        } finally {
            closeRealm(realm)
        }
    }

    fun loadSettings(): ReminderSettings {
        var result: ReminderSettings? = null
        val realm = getRealm()
        try {
            val info = findFirst(realm, ReminderSettings::class.java)
            result = if (info == null) {
                ReminderSettings()
            } else {
                realm.copyFromRealm(info)
            }
        } catch (e: Throwable) {
            Timber.e(e)
            // A failed read returns default settings instead of throwing.
            result = ReminderSettings()
        } finally {
            closeRealm(realm)
        }
        return result!!
    }

    private fun getOrCreate(r: Realm): ReminderSettings {
        return (findFirst(r, ReminderSettings::class.java)
            ?: createObject2(r, ReminderSettings::class.java))
    }

    /**
     * Only these five fields are overwritten; any other field on the stored row keeps its value.
     */
    private fun ReminderSettings.copy(entity: ReminderSettings) {
        this.alarmType = entity.alarmType
        this.snoozeCount = entity.snoozeCount
        this.repeatType = entity.repeatType
        this.reminderStart = entity.reminderStart
        this.reminderEnd = entity.reminderEnd
    }
}
