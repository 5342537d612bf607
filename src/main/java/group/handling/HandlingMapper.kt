/*
 * Turns HandlingRepository results into typed streams. Each public getter calls one repository
 * fetch and maps every emitted item through a private map and pass pair that casts it to the
 * expected type. Two getters reduce each item to a String id instead. A failing cast or !! throws
 * inside map, which RxJava sends downstream as onError rather than to the caller.
 */
package group.handling

import jp.syvemex.app.domain.model.group.handling.EmailHandlingModel
import jp.syvemex.app.domain.model.group.handling.HandlingMrGroupModel
import jp.syvemex.app.domain.model.group.handling.UserHandlingEntity
import handling.HandlingGroupIdParam
import handling.HandlingGroupParam
import repository.HandlingRepository
import result.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject

class HandlingMapper @Inject constructor() {
    @Inject lateinit var repos: HandlingRepository

    /**
     * Each pass function returns its argument as is. The matching map function casts from Any, so
     * an item of another type throws ClassCastException.
     */
    private fun passEmailModel(response: EmailHandlingModel): EmailHandlingModel = response
    private fun mapEmailModel(item: Any): EmailHandlingModel = passEmailModel(item as EmailHandlingModel)
    private fun passStaffList(response: ArrayList<UserHandlingEntity>): ArrayList<UserHandlingEntity> = response
    /**
     * Only the ArrayList class is checked at runtime. Element types are erased, so a list of other
     * elements gets through here and fails later, where an element is read as UserHandlingEntity.
     */
    private fun mapStaffList(item: Any): ArrayList<UserHandlingEntity> = passStaffList(item as ArrayList<UserHandlingEntity>)
    private fun passGroupModel(response: HandlingMrGroupModel): HandlingMrGroupModel = response
    private fun mapGroupModel(item: Any): HandlingMrGroupModel = passGroupModel(item as HandlingMrGroupModel)
    private fun passHandlingGroup(response: HandlingMrGroupModel): HandlingMrGroupModel = response
    private fun mapHandlingGroup(item: Any): HandlingMrGroupModel = passHandlingGroup(item as HandlingMrGroupModel)
    /**
     * Throws NullPointerException when the response carries no groupId.
     */
    private fun extractGroupId(response: HandlingGroupIdParam): String = response.groupId!!
    private fun mapGroupId(item: Any): String = extractGroupId(item as HandlingGroupIdParam)
    /**
     * The result comes from params, not from the response. The EmptyResult is only cast, so the
     * stream emits params.id once for each item the repository emits, and it throws if params.id
     * is null.
     */
    private fun extractOfficeId(params: HandlingGroupParam, response: EmptyResult): String = params.id!!
    private fun mapOfficeId(params: HandlingGroupParam, item: Any): String = extractOfficeId(params, item as EmptyResult)

    fun getUsersByOffice(officeId: String): Observable<ArrayList<UserHandlingEntity>> {
        return repos.fetchGroupUsers(officeId).map { mapStaffList(it) }
    }

    fun getGroupById(id: String): Observable<HandlingMrGroupModel> {
        return repos.fetchMrGroupById(id).map { mapGroupModel(it) }
    }

    fun getHandlingGroups(): Observable<HandlingMrGroupModel> {
        return repos.fetchMrGroup().map { mapHandlingGroup(it) }
    }

    fun getGroupIdByParams(params: HandlingGroupParam): Observable<String> {
        return repos.fetchHandlingRequests(params).map { mapGroupId(it) }
    }

    fun getOfficeIdByParams(params: HandlingGroupParam): Observable<String> {
        return repos.fetchHandlingSettings(params).map { mapOfficeId(params, it) }
    }

    fun getEmailHandling(mailAddress: String, flag: Boolean): Observable<EmailHandlingModel> {
        return repos.fetchEmailHandling(mailAddress, flag).map { mapEmailModel(it) }
    }
}
