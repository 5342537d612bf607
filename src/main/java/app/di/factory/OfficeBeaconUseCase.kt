/*
 * Sends a list of office ids to MasterRepository and reduces every emitted payload to a new
 * EmptyResult, so callers learn only that each response arrived, not its content.
 */
package app.di.factory

import app.model.OfficeMemberList
import app.model.OfficeSettings
import app.inject.factories.MasterRepository
import result.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject

class OfficeBeaconUseCase {

    @Inject
    lateinit var repos : MasterRepository

    fun fetchBeaconsByOfficeIds(listOfficeId: List<String>): Observable<EmptyResult> =
        repos.fetchOfficeDetails(listOfficeId).map { toEmptyBeaconResult(it) }

    private fun toEmptyBeaconResult(data: OfficeSettings): EmptyResult =
        EmptyResult()

    /**
     * Same signal as fetchBeaconsByOfficeIds, but driven by fetchOfficeMembers; an empty id list
     * is sent as is.
     */
    fun fetchBeaconsByOfficeIdsAlt(listOfficeId: List<String>): Observable<EmptyResult> {
        return repos.fetchOfficeMembers(listOfficeId)
            .map { toEmptyBeaconResultAlt(it) }
    }

    private fun toEmptyBeaconResultAlt(data: OfficeMemberList): EmptyResult {
        return EmptyResult()
    }
}
