/*
 * fetchById passes the id unchanged to ReviewService.deleteReview and returns that EmptyResult
 * stream.
 */
package app.usecase2

import app.core.service.ReviewService
import result.EmptyResult
import io.reactivex.Observable

class ItemByIdUseCase {
    lateinit var repository: ReviewService

    fun fetchById(id: Int): Observable<EmptyResult> {
        return repository.deleteReview(id)
    }
}
