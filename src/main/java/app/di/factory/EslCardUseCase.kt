/*
 * Wraps EslCardApi calls for ESL cards and meeting contracts, turning each emitted EslPaymentInfo
 * into a MeetingContract through MeetingContract.convertFromEntity. pairEslCard is the one method
 * with side effects: before the request it may fill the card's userId, and per emitted response it
 * saves or removes the card held by EslConnector. The injected repos must be set before any method
 * runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.di.factory

import app.model.EslPaymentInfo
import jp.syvemex.app.common.extension.EslConnector
import jp.syvemex.app.domain.model.reception.ESLCard
import jp.syvemex.app.domain.model.reception.MeetingContract
import app.api2.EslCardApi
import retrofit2.Response
import app.util.AppEnvironment
import io.reactivex.Observable
import javax.inject.Inject

class EslCardUseCase {

    /*
     * [EslCardApi]のRepositoryを取得
     */
    @Inject
    lateinit var repos: EslCardApi

    /*
     * [ESLCard]データの登録処理API
     *
     * @param eslCard: ESLカード情報データ[ESLCard]
     */
    private fun pushEslCard(eslCard: ESLCard): Observable<Unit> =
        repos.registerEslCard(eslCard)


    /*
     * Data loading method
     */
    fun loadEslCard(tagName: String?): Observable<ESLCard> =
        repos.findEslCard(tagName)


    /*
     * Data loading method with MeetingId
     */
    fun loadMeetingContract(meetingId: String?): Observable<MeetingContract> =
        repos.getEslCardsByOfficeUser(meetingId)
            .map { convertToMeetingContract(it) }

    /**
     * Same conversion as convertToMeetingContractAlt; the two contract loaders differ only in
     * which repos call they map.
     */
    private fun convertToMeetingContract(data: EslPaymentInfo): MeetingContract =
        MeetingContract.convertFromEntity(data)

    /*
     * Data loading method with Key
     */
    fun loadMeetingContractByKey(key: String?): Observable<MeetingContract> =
        repos.getEslCardByOfficeUser(key).map {
            convertToMeetingContractAlt(it)
        }

    private fun convertToMeetingContractAlt(data: EslPaymentInfo): MeetingContract =
        MeetingContract.convertFromEntity(data)


    /*
     * Method to process pairing
     */
    fun pairEslCard(eslCard: ESLCard, isRemove: Boolean = false): Observable<Response<Unit>> {
        // Mutates the caller's eslCard: a null or empty userId is replaced by the current office
        // user before postEslCard is built, so the caller sees the filled value afterwards.
        if (eslCard.userId.isNullOrEmpty()) {
            eslCard.userId = EslConnector.getCurrentOfficeUserId()
        }

        // Local card storage changes only after postEslCard succeeds; the registration call's Observable
        // is built but its result is not used in the emission.
        return repos.postEslCard(eslCard).map {
            pushEslCard(eslCard)
            if (!isRemove) {
                // Only an isUnPair of exactly false saves the card; true or null both remove it,
                // e.g. isUnPair = null makes null?.not() == true evaluate to false.
                if (eslCard.isUnPair?.not() == true) {
                    EslConnector.saveCard(
                        AppEnvironment.application,
                        eslCard.macAddr ?: "",
                        eslCard.isUnPair ?: false,
                    )
                } else {
                    EslConnector.removeStoredCard(AppEnvironment.application)
                }
            }
            // Emits postEslCard's Response unchanged, so callers read the HTTP status from it;
            // isRemove = true skips the local storage step entirely.
            it
        }
    }

    /*
     * [ESLCard]データの更新処理API
     *
     * @param eslCard: ESLカード情報データ[ESLCard]
     */
    fun updateEslCard(eslCard: ESLCard): Observable<Unit> =
        repos.updateEslCard(eslCard)
}
