/*
 * Converts a MeetingInfo into its entity form and sends it through the injected AccountApi,
 * returning that call's observable.
 */
package app.interactor

import javax.inject.Inject
import app.meeting.model.MeetingInfo
import app.data.source2.AccountApi
import result.EmptyResult
import io.reactivex.Observable

class ModelEntitySaver @Inject constructor() {

    @Inject
    lateinit var repos: AccountApi

    fun save(model: MeetingInfo): Observable<EmptyResult> =
            repos.sendUpdate(MeetingInfo.convertToEntity(model))
}
