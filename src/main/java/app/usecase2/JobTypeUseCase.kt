/*
 * Returns the catalog service's fetchHistory stream as job type lists, and the flatMap with just
 * re-emits each list unchanged.
 */
package app.usecase2

import app.core.service.CatalogService
import app.model.JobType2
import io.reactivex.Observable

class JobTypeUseCase {
    lateinit var repos: CatalogService

    fun fetchJobTypes(): Observable<List<JobType2>> {
        return repos.fetchHistory().flatMap { Observable.just(it) }
    }
}
