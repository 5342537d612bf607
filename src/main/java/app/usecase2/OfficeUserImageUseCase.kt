package app.usecase2

import app.remote.OrderApi
import app.response.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject

class OfficeUserImageUseCase internal constructor() {
    @Inject
    lateinit var repos: OrderApi

    /**
     * Sends the id and image URL through updateUserImage; the result comes straight from
     * OrderApi.
     */
    fun uploadOfficeUserImage(officeUserId: String, imageUrl: String): Observable<EmptyResult> {
        return repos.updateUserImage(officeUserId, imageUrl)
    }
}
