package app.usecase

import app.core.service.TicketService
import app.model.realm.NotificationDetail
import app.util.AppEnvironment
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.Notification2
import io.reactivex.Observable

/**
 * 汎用的な fetch/cache のためのUseCaseです。
 */
class PagedListUseCase {
    lateinit var repos: TicketService

    /**
     * When fromLocal is true, the local list comes first and the remote list after it, so the DAO
     * result comes before the API one.
     */
    fun fetchList(page: Int, size: Int, fromLocal: Boolean): Observable<ApiResponse<List<Notification2>>> {
        return when {
            fromLocal -> Observable.concat(
                    fetchLocalList(page, size),
                    fetchRemoteList(page, size)
            )
            else -> fetchRemoteList(page, size)
        }
    }

    private fun fetchLocalList(page: Int, size: Int): Observable<ApiResponse<List<Notification2>>> {
        return repos.fetchTicketList(page, size)
                .map { listEntity ->
                    ApiResponse(DataSource.DAO, listEntity.map { entity -> Notification2.convertFromEntity(entity) })
                }
                .subscribeOn(AppEnvironment.networkScheduler)
    }

    private fun fetchRemoteList(page: Int, size: Int): Observable<ApiResponse<List<Notification2>>> {
        return repos.fetchTicketPage(page, size)
                .map { listEntity ->
                    ApiResponse(DataSource.API, listEntity.map { entity -> Notification2.convertToModel(entity) })
                }
                .onErrorReturn { _ ->
                    ApiResponse(DataSource.API, isError = true)
                }
                .subscribeOn(AppEnvironment.computationScheduler)
                .observeOn(AppEnvironment.networkScheduler)
                .doOnNext { response ->
                    if (!response.isError) {
                        // Page 0 clears the stored tickets first, so the list gets rebuilt from
                        // the first page instead of adding onto stale entries.
                        if (page == 0) {
                            repos.resetTickets()
                        }
                        repos.updateTickets(response.data!!.map { model -> NotificationDetail.create(model) })
                    }
                }
    }
}
