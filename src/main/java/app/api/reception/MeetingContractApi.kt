/*
 * Saves an ESL card and fetches an office user's meeting contract over Retrofit.
 */
package app.api.reception

import app.model.EslPaymentInfo

import jp.syvemex.app.domain.model.reception.ESLCard

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Observable

interface MeetingContractApi {
  @POST("pr/me/esl_card_macaddr")
  fun saveEslCard(@Body eslCard: ESLCard): Observable<Response<Unit>>

  /**
   * Returns the body bare, so a non-2xx status reaches subscribers as an error.
   */
  @GET("pr/me/meeting_contract")
  fun fetchMeetingContract(@Query("officeUserId") officeUserId: String): Observable<EslPaymentInfo>
}
