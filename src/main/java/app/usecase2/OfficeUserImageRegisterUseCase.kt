/*
 * Wraps the office user id and image URL in a StaffAvatar, sends it through OrderApi.submitOrder
 * and returns that call's Observable unchanged.
 */
package app.usecase2

import app.meeting4.StaffAvatar
import app.remote.OrderApi
import app.response.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject

class OfficeUserImageRegisterUseCase internal constructor() {
    @Inject
    lateinit var repos: OrderApi

    fun uploadImage(officeUserId: String, imageUrl: String): Observable<EmptyResult> {
        val params = StaffAvatar(officeUserId, imageUrl)
        return repos.submitOrder(params)
    }
}
