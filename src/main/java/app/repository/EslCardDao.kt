package app.repository

import jp.syvemex.app.domain.model.reception.ESLCard
import timber.log.Timber

/**
 * Realm DAO of the paired ESL cards (ESLCard rows, keyed by macAddr), written from its callers
 * (EslCardRepositoryImpl, CoreModule).
 */
class EslCardDao : BaseRealmDao<ESLCard>() {

    fun save(card: ESLCard) {
        saveObject(card)
    }

    /**
     * The user's stored card as a detached copy, or null when there is none.
     */
    fun findByUserId(userId: String?): ESLCard? {
        val realm = getRealm()
        try {
            return realm.where(ESLCard::class.java).equalTo("userId", userId).findFirst()
                ?.let { realm.copyFromRealm(it) }
        } finally {
            closeRealm(realm)
        }
    }

    /**
     * Deletes every stored card of the given card's user.
     */
    fun deleteByUserId(card: ESLCard) {
        val realm = getRealm()
        try {
            realm.beginTransaction()
            realm.where(ESLCard::class.java).equalTo("userId", card.userId).findAll().deleteAllFromRealm()
            realm.commitTransaction()
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
    }
}
