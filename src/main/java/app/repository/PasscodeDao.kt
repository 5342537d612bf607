/*
 * Works on the first OpeningPageSetting row, which holds the passcode label and the lock flag.
 * Every change reads that row as an unmanaged copy, edits it and writes it back with
 * copyToRealmOrUpdate.
 */
package app.repository

import app.attachment.OpeningPageSetting
import io.realm.Realm

class PasscodeDao : BaseRealmDao<OpeningPageSetting>() {

    private fun savePasscodeLambda(setting: OpeningPageSetting, realm: Realm) {
        realm.copyToRealmOrUpdate(setting)
    }

    fun setPasscode(passcode: String) {
        val realm = getRealm()
        var setting = findFirst(realm, OpeningPageSetting::class.java)
        // Editing an unmanaged copy lets the setter run outside a transaction; a new setting is
        // created when none is stored.
        if (setting == null) setting = OpeningPageSetting() else setting = realm.copyFromRealm(setting)!!

        setting.setLabel(passcode)

        realm.beginTransaction()
        realm.copyToRealmOrUpdate(setting)
        realm.commitTransaction()
        realm.close()
    }

    fun getPasscode(): String? {
        return getPasscodeEntity()?.getLabel()
    }

    fun getPasscodeEntity(): OpeningPageSetting? {
        val realm = getRealm()
        var setting = findFirst(realm, OpeningPageSetting::class.java)
        setting = if (setting != null) realm.copyFromRealm(setting) else null
        realm.close()
        return setting
    }

    fun setLockEnabled(enabled: Boolean) {
        // The existing label is kept, because only setEnabled2 is called on the copy.
        val setting = getPasscodeEntity() ?: OpeningPageSetting()
        setting.setEnabled2(enabled)
        getRealm().use { realm -> realm.executeTransaction { realm -> savePasscodeLambda(setting, realm) } }
    }

}
