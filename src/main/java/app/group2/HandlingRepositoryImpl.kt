/*
 * Implements HandlingRepository as a thin wrapper over the injected GroupHandlingApi. Each method
 * makes one call and maps the response to its body, except the update, which discards it for an
 * EmptyResult. api is lateinit, so it must be injected before any call.
 */
package app.group2

import api.group.GroupHandlingApi
import javax.inject.Inject
import jp.syvemex.app.domain.model.group.handling.EmailHandlingModel
import jp.syvemex.app.domain.model.group.handling.HandlingMrGroupModel
import jp.syvemex.app.domain.model.group.handling.UserHandlingEntity
import repository.HandlingRepository
import tb.EmptyResult
import io.reactivex.Observable
import handling.HandlingGroupIdParam
import handling.HandlingGroupParam

class HandlingRepositoryImpl : HandlingRepository {

    @Inject
    lateinit var api: GroupHandlingApi

    override fun fetchHandlingSettings(params: HandlingGroupParam): Observable<EmptyResult> {
        // Calls updateGroupHandling, so only success or error reaches the subscriber.
        return api.updateGroupHandling(params).map { EmptyResult() }
    }

    override fun fetchHandlingRequests(params: HandlingGroupParam): Observable<HandlingGroupIdParam> {
        // Calls createGroupHandling and emits the returned HandlingGroupIdParam body.
        return api.createGroupHandling(params).map { it.body() }
    }

    override fun fetchMrGroup(): Observable<HandlingMrGroupModel> {
        return api.getHandlingPrepareGroup().map { it.body() }
    }

    override fun fetchMrGroupById(id: String): Observable<HandlingMrGroupModel> {
        return api.getHandlingPrepareEdit(id).map { it.body() }
    }

    override fun fetchGroupUsers(officeId: String): Observable<ArrayList<UserHandlingEntity>> {
        return api.searchHandlingMrWithOfficeId(officeId).map { it.body() }
    }

    override fun fetchEmailHandling(mailAddress: String, referrerId: Boolean): Observable<EmailHandlingModel> {
        return api.searchEmail(mailAddress, referrerId).map { it.body() }
    }
}
