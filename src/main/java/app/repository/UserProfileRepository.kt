package app.repository

import logging.Logger
import app.storage.UserProfile

class UserProfileRepository : BaseRealmDao<UserProfile>() {

    fun deleteById(id: String) {
        val realm = getRealm()
        try {
            // Every UserProfile whose id equals the given id is deleted in one transaction; an
            // unknown id commits without changes, and errors are logged.
            realm.beginTransaction()
            realm.where(UserProfile::class.java)
                ?.equalTo("id", id)
                ?.findAll()
                ?.deleteAllFromRealm()
            realm.commitTransaction()
        } catch (t: Throwable) {
            Logger.error(t)
        } finally {
            closeRealm(realm)
        }
    }
}
