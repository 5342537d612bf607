/*
 * Wraps the synchronous OpeningPageRepository dao in Observables that do their work on the
 * subscribing thread when subscribed, turning any thrown Exception into onError.
 */
package app.repository2

import app.repository.OpeningPageRepository
import jp.syvemex.app.data.repository.realm.entity.RlmOpeningPageEntity
import model.EmptyResult
import app.core.service.OpeningPageService
import io.reactivex.Observable

class OpeningPageRepository2 : OpeningPageService {
    lateinit var dao: OpeningPageRepository

    override fun fetchOpeningPage(): Observable<RlmOpeningPageEntity> = Observable.create { emitter ->
        try {
            // A null openingPage emits nothing and the stream just completes, so subscribers must
            // handle an empty result.
            dao.openingPage?.let { emitter.onNext(it) }
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun saveOpeningPageView(userId: Int, lastVisited: Int): Observable<EmptyResult> = Observable.create { emitter ->
        try {
            dao.saveOpeningPage(userId, lastVisited)
            emitter.onNext(EmptyResult())
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
