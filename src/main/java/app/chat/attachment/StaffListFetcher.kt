/*
 * Emits staff lists in two steps: first the locally stored records, then a fresh API result that
 * is also written back to the local store. Callers therefore get a DAO-tagged response followed by
 * an API-tagged one.
 */
package app.chat.attachment

import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.Staff
import app.model.realm.StaffRecord
import app.core.service.CouponService
import app.util.AppEnvironment
import io.reactivex.Observable

class StaffListFetcher {

    lateinit var repos: CouponService

    fun fetchStaffList(offset: Int, limit: Int, filterText: String?, textSearch: String): Observable<ApiResponse<List<Staff>>> {
        // concat subscribes to the remote call only after the local one completes, so the cached
        // list always arrives first. If the local source errors, the remote call never runs.
        return Observable.concat(
            fetchLocalStaff(offset, limit, filterText, textSearch),
            fetchRemoteStaff(offset, limit, filterText, textSearch)
        )
    }

    private fun fetchLocalStaff(offset: Int, limit: Int, filterText: String?, filter: String): Observable<ApiResponse<List<Staff>>> {
        return repos.fetchCouponsFor(offset, limit, filterText ?: "", filter).map { listRlmStaffEntity ->
            ApiResponse(DataSource.DAO, listRlmStaffEntity.map { Staff.CREATOR.convertFromRlm(it) })
        }.subscribeOn(AppEnvironment.networkScheduler)
    }

    /**
     * Get the list of staffs from the API and store it locally.
     */
    private fun fetchRemoteStaff(offset: Int, limit: Int, filterCommunity: String?, filter: String): Observable<ApiResponse<List<Staff>>> {
        val env = AppEnvironment
        return repos.fetchCouponList(offset, limit, filterCommunity ?: "", filter)
            .map { listStaffEntity ->
                ApiResponse(DataSource.API, listStaffEntity.map { Staff.CREATOR.convertFromEntity(it) })
            }.onErrorReturn {
                // Network failures become an error-flagged response instead of ending the stream.
                // Subscribers keep the local list and also see the failure.
                ApiResponse(DataSource.API, isError = true)
            }
            .subscribeOn(env.computationScheduler)
            .observeOn(env.networkScheduler)
            .doOnNext { dataArray ->
                if (!dataArray.isError) {
                    // the first page replaces the locally stored staff
                    if (offset == 0) {
                        // With limit 20, offset 0 clears the store and then saves 20 records;
                        // offset 20 appends the next 20 to them.
                        repos.clearCoupons()
                    }
                    dataArray.data?.asSequence()?.map { StaffRecord.create(it) }?.forEach { repos.saveCoupon(it) }
                }
            }
    }
}
