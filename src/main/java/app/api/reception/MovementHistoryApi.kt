/*
 * Uploads a beacon list as movement history with a PUT; the bare EmptyResult type means any
 * non-2xx status is emitted as an error.
 */
package app.api.reception

import app.reception.BeaconListParam

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT

import tb.EmptyResult

import io.reactivex.Observable

interface MovementHistoryApi {
  @Headers("Content-Type: application/json")
  @PUT("dr/me/put_movement_history")
  fun putMovementHistory(
      @Body beaconListParam : BeaconListParam
  ): Observable<EmptyResult>
}
