/*
 * Backs the ESL card API with a remote contract service and two local stores: payment info is
 * fetched remotely and cached through UserStore, while cards are kept in EslCardDao. Methods that
 * only touch a local store do their work when called, not when subscribed.
 */
package app.inject.factories

import app.api.reception.MeetingContractApi
import app.api2.EslCardApi
import app.model.EslPaymentInfo
import app.repository.EslCardDao
import app.repository.UserStore
import jp.syvemex.app.common.extension.EslConnector
import jp.syvemex.app.domain.model.reception.ESLCard
import javax.inject.Inject
import io.reactivex.Observable
import retrofit2.Response

/**
 * ESLカード関連の実装クラス
 */
class EslCardRepositoryImpl : EslCardApi {

    @Inject
    lateinit var api: MeetingContractApi

    @Inject
    lateinit var dao: UserStore

    @Inject
    lateinit var eslDao: EslCardDao

    override fun postEslCard(eslCard: ESLCard): Observable<Response<Unit>> =
        api.saveEslCard(eslCard)

    override fun getEslCardByOfficeUser(userId: String?): Observable<EslPaymentInfo> =
        api.fetchMeetingContract(userId.orEmpty()).map {
            // Each item is restamped with the current office user id before it is saved, so the
            // cache is keyed by that id rather than by the argument.
            it.userId = EslConnector.getCurrentOfficeUserId()
            dao.saveUser(it)
            it
        }

    override fun getEslCardsByOfficeUser(userId: String?): Observable<EslPaymentInfo> =
        dao.findByUserId(userId).let {
            // A missing row yields a default EslPaymentInfo rather than an empty stream.
            Observable.just(it ?: EslPaymentInfo())
        }

    override fun registerEslCard(eslCard: ESLCard): Observable<Unit> {
        eslDao.deleteByUserId(eslCard)
        return Observable.just(Unit)
    }

    override fun updateEslCard(eslCard: ESLCard): Observable<Unit> {
        eslDao.save(eslCard)
        return Observable.just(Unit)
    }

    override fun findEslCard(userId: String?): Observable<ESLCard> =
        eslDao.findByUserId(userId).let {
            Observable.just(it ?: ESLCard())
        }

}
