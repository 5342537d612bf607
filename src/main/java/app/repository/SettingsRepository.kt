/*
 * Stores the keyboard height as one HeightSetting under a fixed id. It is written in its own
 * transaction, and any error is logged and swallowed.
 */
package app.repository

import app.attachment.HeightSetting
import app.logging.Logger
import io.realm.Realm

class SettingsRepository: BaseRealmDao<HeightSetting>() {
    fun saveKeyboardHeight(height: Int) {
        val realm = getRealm()
        try {
            realm.executeTransaction { db ->
                saveKeyboardHeightInRealm(height, db)
            }

        } catch (e: Throwable) {
            Logger.logException(e)
        } finally {
            closeRealm(realm)
        }
    }

    private fun saveKeyboardHeightInRealm(height: Int, realm: Realm) {
        if (height > 0) {
            val data = realm.where(HeightSetting::class.java).equalTo("id", "height_keyboard").findFirst()
            // The first positive value wins: with 300 stored, a later 400 is ignored. A
            // non-positive height is never written.
            if (data == null || data.height <= 0) {
                val setting = HeightSetting()
                setting.height = height
                setting.id = "height_keyboard"
                realm.copyToRealmOrUpdate(setting)
            }
        }
    }
}
