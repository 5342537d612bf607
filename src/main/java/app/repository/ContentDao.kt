package app.repository

import app.model.realm.RoomSummary
import timber.log.Timber

/**
 * Realm DAO of the side menu's notice badge of each office user (RoomSummary rows, one per id),
 * written from its callers (repository3/OfficeRepository, CoreModule).
 */
class ContentDao : BaseRealmDao<RoomSummary>() {

    /**
     * Replaces the stored badge of the same id.
     */
    fun save(summary: RoomSummary) {
        val realm = getRealm()
        try {
            realm.beginTransaction()
            realm.where(RoomSummary::class.java).equalTo("id", summary.id).findAll().deleteAllFromRealm()
            realm.copyToRealm(summary)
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
    fun findById(officeUserId: String): RoomSummary {
        val realm = getRealm()
        try {
            val stored = realm.where(RoomSummary::class.java).equalTo("id", officeUserId).findFirst()
            return if (stored != null) realm.copyFromRealm(stored) else RoomSummary().apply { id = officeUserId }
        } finally {
            closeRealm(realm)
        }
    }
}
