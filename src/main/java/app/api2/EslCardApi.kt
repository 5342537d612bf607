package app.api2

import app.model.EslPaymentInfo
import jp.syvemex.app.domain.model.reception.ESLCard
import retrofit2.http.Body
import retrofit2.http.Query
import retrofit2.Response
import io.reactivex.Observable

/**
 * ESL API のインターフェース
 */
interface EslCardApi {


    /**
     *  ESLカード情報の送信
     *
     * @param eslCard ESLカード情報
     */
    fun postEslCard(@Body eslCard : ESLCard):
            Observable<Response<Unit>>

    /**
     * ESLカード情報の取得
     *
     * @param officeUserId
     *        オフィスユーザーID
     */
    fun getEslCardByOfficeUser(@Query("officeUserId")officeUserId : String?):
            Observable<EslPaymentInfo>

    /**
     * ESLカード情報の取得
     *
     * @param officeUserId
     *        オフィスユーザーID
     */
    fun getEslCardsByOfficeUser(@Query("officeUserId")officeUserId : String?):
            Observable<EslPaymentInfo>

    /**
     * ESLカード情報の登録
     *
     * @param eslCard ESLカード情報
     */
    fun registerEslCard(eslCard : ESLCard):
            Observable<Unit>

    /**
     * ESLカード情報の更新
     *
     * @param eslCard ESLカード情報
     */
    fun updateEslCard(eslCard : ESLCard):
            Observable<Unit>

    /**
     * ESLカード情報の取得
     *
     * @return ESLCard
     */
    fun findEslCard(organizationId : String?):
            Observable<ESLCard>

}
