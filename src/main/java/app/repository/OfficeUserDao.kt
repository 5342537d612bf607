package app.repository

import app.attachment.RealmUser
import io.realm.Realm
import timber.log.Timber

/**
 * The users kept on this device. Each row is keyed by its table name and office user id
 * (RealmUser.buildRowKey), so one user can stand in several tables (a room's members, a group's).
 */
class OfficeUserDao : BaseRealmDao<RealmUser>() {

    fun findByKey(tblFrom: String, officeUserId: String): RealmUser? {
        val realm = getRealm()
        try {
            return find(realm, tblFrom, officeUserId)
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
        return null
    }

    /** The stored users among [officeUserIds], in one query. */
    fun findByKeys(tblFrom: String, officeUserIds: Array<out String>): List<RealmUser> {
        val realm = getRealm()
        try {
            val keys = officeUserIds.map { RealmUser.buildRowKey(tblFrom, it) }.toTypedArray()
            return realm.where(RealmUser::class.java).`in`("rowKey", keys).findAll().map { realm.copyFromRealm(it) }
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
        return emptyList()
    }

    /** The stored users among [officeUserIds], looked up one by one in their order. */
    fun findEachByKey(tblFrom: String, officeUserIds: Array<out String>): List<RealmUser> {
        val realm = getRealm()
        try {
            return officeUserIds.mapNotNull { find(realm, tblFrom, it) }
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
        return emptyList()
    }

    fun save(user: RealmUser) = saveObject(user)

    fun saveAll4(users: List<RealmUser>) = saveAll(users)

    private fun find(realm: Realm, tblFrom: String, officeUserId: String): RealmUser? =
        realm.where(RealmUser::class.java).equalTo("rowKey", RealmUser.buildRowKey(tblFrom, officeUserId))
            .findFirst()?.let { realm.copyFromRealm(it) }
}
