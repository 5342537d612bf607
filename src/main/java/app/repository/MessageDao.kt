package app.repository

import app.model.realm.RoomState
import timber.log.Timber

/**
 * Realm DAO of the hospital menu's notice badge of each office user (RoomState rows, one per id),
 * written from its callers (repository3/OfficeRepository, CoreModule).
 */
class MessageDao : BaseRealmDao<RoomState>() {

    /**
     * Replaces the stored badge of the same id.
     */
    fun save(state: RoomState) {
        val realm = getRealm()
        try {
            realm.beginTransaction()
            realm.where(RoomState::class.java).equalTo("id", state.id).findAll().deleteAllFromRealm()
            realm.copyToRealm(state)
            realm.commitTransaction()
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
    }

    /**
     * The stored badge as a detached copy, or a new unsaved one (not new, nothing unseen).
     */
    fun findById(officeUserId: String): RoomState {
        val realm = getRealm()
        try {
            val stored = realm.where(RoomState::class.java).equalTo("id", officeUserId).findFirst()
            return if (stored != null) realm.copyFromRealm(stored) else RoomState().apply { id = officeUserId }
        } finally {
            closeRealm(realm)
        }
    }
}
