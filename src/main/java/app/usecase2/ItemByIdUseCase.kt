package app.usecase2

import app.core.service.ReviewService
import result.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Despite the name, fetchById calls deleteReview with the given id.
 */
class ItemByIdUseCase {
    @Inject
    lateinit var repository: ReviewService

    fun fetchById(id: Int): Observable<EmptyResult> {
        return repository.deleteReview(id)
    }
}
