package app.repository

import app.attachment.RealmUser

/**
 * The local copies of office users (UserRepository); each row is keyed by the table it was stored
 * for and the office user id (RealmUser.buildRowKey). Missing from the first commit, written from
 * its callers over the Realm helpers of [BaseRealmDao].
 */
class OfficeUserDao : BaseRealmDao<RealmUser>() {

    fun save(user: RealmUser) {
        saveObject(user)
    }

    fun saveAll4(users: List<RealmUser>) {
        saveAll(users)
    }

    /** A detached copy of the user stored for [tblFrom], or null when there is none. */
    fun findByKey(tblFrom: String, officeUserId: String): RealmUser? {
        val realm = getRealm()
        try {
            val stored = realm.where(RealmUser::class.java)
                .equalTo("rowKey", RealmUser.buildRowKey(tblFrom, officeUserId)).findFirst()
            return stored?.let { realm.copyFromRealm(it) }
        } finally {
            closeRealm(realm)
        }
    }

    /** The stored users among [officeUserIds], read in one query (detached copies). */
    fun findByKeys(tblFrom: String, officeUserIds: Array<out String>): List<RealmUser> {
        if (officeUserIds.isEmpty()) return emptyList()
        val realm = getRealm()
        try {
            val keys = officeUserIds.map { RealmUser.buildRowKey(tblFrom, it) }.toTypedArray()
            return realm.copyFromRealm(realm.where(RealmUser::class.java).`in`("rowKey", keys).findAll())
        } finally {
            closeRealm(realm)
        }
    }

    /** The stored users among [officeUserIds], one lookup each, in the order of the ids. */
    fun findEachByKey(tblFrom: String, officeUserIds: Array<out String>): List<RealmUser> =
        officeUserIds.mapNotNull { findByKey(tblFrom, it) }
}
