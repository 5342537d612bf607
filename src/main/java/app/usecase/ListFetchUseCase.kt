package app.usecase

import app.core.service.MessageService
import app.meeting4.UnreadStatus
import app.model.realm.NotificationItem
import app.util.AppEnvironment
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.HospitalNotification
import io.reactivex.Observable

/**
 * The notices of one hospital for HospitalNotificationPresenter, fetched and cached the way
 * PagedListUseCase does it for the app's own notices. Each page comes with the response's
 * hasExpiredOfficeInfo flag.
 */
class ListFetchUseCase {
    lateinit var repos: MessageService

    @Volatile
    private var cachedOfficeId: String? = null

    /** Whether the hospital has unread (and masked unread) notices. */
    fun search(officeId: String): Observable<UnreadStatus> = repos.fetchProfileById(officeId)

    /**
     * When fromLocal is true, the stored page comes first and the remote one after it.
     */
    fun fetchList(page: Int, size: Int, fromLocal: Boolean, officeId: String): Observable<ApiResponse<Pair<List<HospitalNotification>, Boolean>>> {
        return when {
            fromLocal && officeId == cachedOfficeId -> Observable.concat(fetchLocalList(page, size), fetchRemoteList(page, size, officeId))
            else -> fetchRemoteList(page, size, officeId)
        }
    }

    private fun fetchLocalList(page: Int, size: Int): Observable<ApiResponse<Pair<List<HospitalNotification>, Boolean>>> {
        return repos.fetchListPage(page, size)
                .map { listEntity ->
                    ApiResponse(DataSource.DAO, Pair(listEntity.map { entity -> HospitalNotification.convertFromEntity(entity) }, false))
                }
                .subscribeOn(AppEnvironment.networkScheduler)
    }

    private fun fetchRemoteList(page: Int, size: Int, officeId: String): Observable<ApiResponse<Pair<List<HospitalNotification>, Boolean>>> {
        return repos.fetchNotifications(page, size, officeId)
                .map { response ->
                    val list = response.items.orEmpty().map { entity -> HospitalNotification.convertToModel(entity) }
                    ApiResponse(DataSource.API, Pair(list, response.hasExpiredOfficeInfo))
                }
                .onErrorReturn { _ ->
                    ApiResponse(DataSource.API, isError = true)
                }
                .subscribeOn(AppEnvironment.computationScheduler)
                .observeOn(AppEnvironment.networkScheduler)
                .doOnNext { response ->
                    if (!response.isError) {
                        // Page 0 clears the stored notices first, as PagedListUseCase does.
                        if (page == 0) {
                            repos.clearCache()
                            cachedOfficeId = officeId
                        } else if (cachedOfficeId != officeId) {
                            cachedOfficeId = null
                        }
                        repos.updateList(response.data!!.first.map { model -> NotificationItem.create(model) })
                    }
                }
    }
}
