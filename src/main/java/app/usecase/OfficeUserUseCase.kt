package app.usecase

import app.core.service.GroupService
import app.main.model.BadgePairList
import org.greenrobot.eventbus.EventBus
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.BadgeType
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.common.UnseenStatus
import io.reactivex.Observable

class OfficeUserUseCase {
    lateinit var repos: GroupService

    /**
     * When fromLocal is true, the stored group info is emitted alongside the remote result, so
     * subscribers can see both a DAO and an API response.
     */
    fun fetchOfficeUser(officeUserId: String, cacheTime: Long, fromLocal: Boolean): Observable<ApiResponse<UnseenStatus>> {
        return when {
            fromLocal -> {
                val localSource = fetchLocalOfficeUser(officeUserId)
                val remoteSource = fetchRemoteOfficeUser(officeUserId, cacheTime)
                Observable.merge(localSource, remoteSource)
            }
            else -> fetchRemoteOfficeUser(officeUserId, cacheTime)
        }
    }

    private fun fetchLocalOfficeUser(officeUserId: String): Observable<ApiResponse<UnseenStatus>> {
        return repos.fetchGroupInfo(officeUserId)
            .map { entity ->
                UnseenStatus.convertFromRlmEntity(entity)
            }
            .map { OfficeUser ->
                ApiResponse(DataSource.DAO, OfficeUser)
            }
    }

    private fun fetchRemoteOfficeUser(officeUserId: String, cacheTime: Long): Observable<ApiResponse<UnseenStatus>> {
        // The retry count of detectConnection is left at its default value
        return repos.detectConnection(delayMs = cacheTime)
            .flatMap { repos.fetchGroup(officeUserId) }
            .map { entity ->
                UnseenStatus.convertFromEntity(entity)
            }
            .map { OfficeUser ->
                val badgeEvent = BadgePairList(Pair(BadgeType.CALMELIO_INFO, OfficeUser.unseenCount))
                // Post the unseen count only when a subscriber is registered for it
                if (EventBus.getDefault().hasSubscriberForEvent(BadgePairList::class.java)) {
                    EventBus.getDefault().post(badgeEvent)
                }
                ApiResponse(DataSource.API, OfficeUser)
            }
    }
}
