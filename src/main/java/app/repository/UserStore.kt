/*
 * Saves EslPaymentInfo objects and finds one by userId, returning a detached copy. A missing match
 * gives null, but a failed query gives an empty EslPaymentInfo.
 */
package app.repository

import app.model.EslPaymentInfo
import timber.log.Timber

class UserStore : BaseRealmDao<EslPaymentInfo>() {
    fun saveUser(data: EslPaymentInfo) {
        saveObject(data)
    }

    /**
     * A null userId is passed on to equalTo as it is.
     */
    fun findByUserId(userId: String?): EslPaymentInfo? {
        var result: EslPaymentInfo? = null
        val realm = getRealm()
        try {
            realm.where(EslPaymentInfo::class.java)
                .equalTo("userId", userId)
                .findFirst()?.run {
                    result = realm.copyFromRealm(this)
                }
        } catch (e: Throwable) {
            Timber.e(e)
            result = EslPaymentInfo()
        } finally {
            closeRealm(realm)
        }
        return result
    }

    companion object
}
