/*
 * Records each page request on a PublishSubject and forwards the same pair to the opening-page
 * service. Observers only receive pairs sent after they subscribe.
 */
package app.usecase2

import app.core.service.OpeningPageService as InfiniteScrollHelper
import result.EmptyResult
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class PagingUseCase {
    private val subject = PublishSubject.create<Pair<Int, Int>>()
    lateinit var repos: InfiniteScrollHelper

    fun requestPage(first: Int, second: Int): Observable<EmptyResult> {
        // The pair is emitted as soon as requestPage is called, even if the returned save stream
        // is never subscribed.
        subject.onNext(Pair(first, second))
        return repos.saveOpeningPageView(first, second)
    }

    // Emits every pair passed to requestPage
    fun observePageRequests(): Observable<Pair<Int, Int>> {
        return subject
    }
}
