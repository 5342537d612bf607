/*
 * Builds a stream of doctor profile lists, choosing between the remote search call and a locally
 * stored page from the two flags and the network state. Each branch maps raw results to DrProfile
 * lists and wraps them in an ApiResponse tagged DataSource.API or DataSource.DAO. Remote failures
 * become an error response item, not an error signal.
 */
package app.interactor

import android.content.Context
import app.attachment.RoomMember
import app.data.source2.RecordApi
import app.meeting.dto.DoctorList
import io.reactivex.Observable
import javax.inject.Inject
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.meeting.DrProfile

class DoctorSearchUseCase {

    /**
     * Serves both the remote search and the local pages; it must be injected before searchDoctors
     * runs, or the lateinit access throws.
     */
    @Inject lateinit var repos: RecordApi
    /**
     * Read only by the connectivity check in searchDoctors.
     */
    @Inject lateinit var context: Context

    /**
     * Searches doctors. With [fromApi] the API is queried, merged with the locally stored [page]
     * when [withLocal] is set as well. Otherwise the API is used only while the network is
     * connected, else the locally stored [page] is returned.
     */
    fun searchDoctors(
        query: String?,
        officeIds: String,
        fieldIds: String,
        extraQuery: String?,
        page: String,
        limit: Int,
        officeName: String,
        staffName: String,
        fromApi: Boolean,
        withLocal: Boolean
    ): Observable<ApiResponse<List<DrProfile>>> {
        // Branches are tried in order, so the network state matters only when fromApi is false.
        return when {
            // The local lookup takes an Int, so page is parsed: "3" gives 3, while a non-numeric
            // value gives 0.
            fromApi && withLocal -> {
                // Merge emits each source's item as it arrives, so a subscriber may get the
                // DAO-tagged and API-tagged lists in either order. Because a remote failure is
                // turned into an item, it does not cancel the local result.
                Observable.merge(
                    repos.getListPage(
                        (page.toIntOrNull() ?: 0),
                        limit
                    ).map { convertRlmProfiles(it) }.map { daoSuccessResult(it) },
                    repos.getDetailRecord(
                        page,
                        limit,
                        officeIds,
                        fieldIds,
                        extraQuery,
                        query,
                        staffName,
                        officeName
                    ).map { convertDoctorEntitiesDao(it) }
                        .map { apiSuccessResultDao(it) }
                        .onErrorReturn { apiErrorResult(it) }
                )


            }
            fromApi && !withLocal -> repos.getDetailRecord(
                page,
                limit,
                officeIds,
                fieldIds,
                extraQuery,
                query,
                staffName,
                officeName
            )
                .map { convertDoctorEntities(it) }
                .map { apiSuccessResult(it) }
                .onErrorReturn { apiErrorResult(it) }
            // With a connection the remote search is used; without one the else branch serves the
            // local page.
            context.isNetworkConnected() -> repos.getDetailRecord(
                page,
                limit,
                officeIds,
                fieldIds,
                extraQuery,
                query,
                staffName,
                officeName
            ).map { convertDoctorEntitiesFallback(it) }.map { apiSuccessResultFallback(it) }
                .onErrorReturn { apiErrorResultSecond(it) }
            else -> repos.getListPage(
                (page.toIntOrNull() ?: 0),
                limit
            ).map { convertRlmProfilesDao(it) }.map { daoSuccessResult(it) }
        }
    }

    /**
     * Drops the throwable and returns an API-tagged response with no data and the third flag set
     * to true.
     */
    private fun apiErrorResult(it: Throwable) =
        ApiResponse<List<DrProfile>>(DataSource.API, null, true)

    private fun convertDoctorEntities(it: DoctorList) =
        it.doctors.map { DrProfile.convertFromEntity(it) }

    private fun apiSuccessResult(profiles: List<DrProfile>) =
        ApiResponse(DataSource.API, profiles)

    private fun apiErrorResultSecond(it: Throwable) =
        ApiResponse<List<DrProfile>>(DataSource.API, null, true)

    private fun convertDoctorEntitiesDao(it: DoctorList) =
        it.doctors.map { DrProfile.convertFromEntity(it) }

    /**
     * Each stored member is unwrapped with !!, so the list is expected to hold no null elements.
     */
    private fun convertRlmProfiles(it: List<RoomMember?>) =
        it.map { DrProfile.convertFromRlm(it!!) }

    private fun daoSuccessResult(rlm2: List<DrProfile>) =
        ApiResponse(DataSource.DAO, rlm2)

    private fun apiSuccessResultFallback(profiles: List<DrProfile>) =
        ApiResponse(DataSource.API, profiles)

    private fun convertDoctorEntitiesFallback(it: DoctorList) =
        it.doctors.map { DrProfile.convertFromEntity(it) }

    private fun apiSuccessResultDao(profiles: List<DrProfile>) =
        ApiResponse(DataSource.API, profiles)

    private fun convertRlmProfilesDao(it: List<RoomMember?>) =
        it.map { DrProfile.convertFromRlm(it!!) }
}
