/*
 * Reads and writes a single UserRecord, the first one the query finds in Realm. Reads hand back a
 * detached copy made with copyFromRealm, or a new unsaved UserRecord when the table is empty.
 * Writes run inside executeTransaction and go through findOrCreate, except setFavoriteMessages,
 * which needs the record to exist already. Each method opens its own Realm with getRealm and
 * closes it before returning, so no Realm instance is shared between calls.
 */
package app.repository

import app.attachment.UserRecord
import app.meeting4.UserAccount
import io.realm.Realm
import io.realm.RealmList
import timber.log.Timber

class AccountStore : BaseRealmDao<UserRecord>() {

    /**
     * The copy stays readable after the Realm is closed. An empty table gives a fresh UserRecord
     * that is not stored. Errors are logged and rethrown, so result!! is reached only after an
     * assignment.
     */
    fun getAccount(): UserRecord {
        var result: UserRecord? = null
        val realm = getRealm()
        try {
            val account = realm.where(UserRecord::class.java).findFirst()
            result = if (account != null) {
                realm.copyFromRealm(account)
            } else {
                UserRecord()
            }
        } catch (e: Throwable) {
            Timber.e(e)
            throw e
        } finally {
            closeRealm(realm)
        }
        return result!!
    }

    /**
     * Unlike getAccount, this throws when no record exists. The labels are copied into a plain
     * list before use() closes the Realm.
     */
    fun getFavoriteMessages(): List<String>? {
        val realm = getRealm()
        return realm.use { r ->
            val user = r.where(UserRecord::class.java).findFirst()!!
            val labels = user.labels
            if (labels != null) {
                labels.map { it }
            } else {
                null
            }
        }
    }

    /**
     * Each call copies the whole record just to read one field.
     */
    fun getOauthToken(): String? {
        return getAccount().note
    }

    /**
     * The refresh token is the value setTokens writes into memo.
     */
    fun getRefreshToken(): String? {
        return getAccount().memo
    }

    /**
     * An empty list stores null rather than an empty RealmList, so getFavoriteMessages then
     * returns null. A non-empty list replaces the old labels completely.
     */
    fun setFavoriteMessages(listFavoriteMessage: List<String>) {
        val realm = getRealm()
        realm.use { r ->
            r.executeTransaction {
                val account = it.where(UserRecord::class.java).findFirst()!!
                if (listFavoriteMessage.isEmpty()) {
                    account.labels = null
                } else {
                    account.labels = RealmList()
                    listFavoriteMessage.forEach {
                        account.labels!!.add(it)
                    }
                }
            }
        }
    }

    fun setTokens(oauthToken: String, refreshToken: String) {
        val realm = getRealm()
        // findOrCreate adds the record inside this same transaction when it is missing.
        realm.executeTransaction {
            val existed = it.findOrCreate()
            existed.note = oauthToken
            existed.memo = refreshToken
        }
        realm.close()
    }

    /**
     * setAccountInfo also writes level, so whichever of the two runs last decides the stored
     * value.
     */
    fun setStatus(status: Int) {
        val realm = getRealm()
        realm.executeTransaction {
            val existed = it.findOrCreate()
            existed.level = status
        }
        realm.close()
    }
    
    /**
     * A null info sets every copied field to null, sets level to 0 and leaves scores empty. Each
     * functionauthorityDetail entry is parsed with toInt, so ["1","2"] is stored as [1, 2]. A
     * non-numeric entry throws, and executeTransaction then cancels the whole write.
     */
    fun setAccountInfo(info: UserAccount?) {
        val realm = getRealm()
        realm.use { r -> r.executeTransaction {
            val account = it.findOrCreate()
            account.userId = info?.userId
            account.officeId = info?.officeId
            account.officeUserId = info?.officeUserId
            account.total = info?.mngAuthority
            account.rank = info?.funcAuthority
            account.active = info?.accountLock
            account.sortOrder = info?.accountStatus
            account.departmentId = info?.departmentId
            account.level = info?.qrInvitationFunctionRestriction ?: 0
            // A new list is made on each call, so earlier scores never add up across calls.
            account.scores = RealmList()
            info?.functionauthorityDetail?.forEach {
                account.scores?.add(it.toInt())
            }
            // Drop the stored roles before copying the new ones
            if (!account.tags.isNullOrEmpty()) {
                account.tags?.clear()
            }
            info?.roles?.forEach {
                account.tags?.add(it)
            }
        } }
    }

    /**
     * This is called only inside executeTransaction here, so a newly created record joins that
     * write.
     */
    private fun Realm.findOrCreate(): UserRecord {
        val account = findFirst(this, UserRecord::class.java)
        return account ?: createObject2(this, UserRecord::class.java)
    }
}
