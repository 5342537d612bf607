package repository

import java.util.ArrayList

import jp.syvemex.app.domain.model.group.handling.EmailHandlingModel
import jp.syvemex.app.domain.model.group.handling.HandlingMrGroupModel
import jp.syvemex.app.domain.model.group.handling.UserHandlingEntity

import io.reactivex.Observable

import handling.HandlingGroupIdParam
import handling.HandlingGroupParam

import result.EmptyResult

/**
 * Each call returns a Observable wrapper; whether the request runs eagerly or on subscription is not
 * visible from this contract.
 */
interface HandlingRepository {

    fun fetchHandlingSettings(param: HandlingGroupParam): Observable<EmptyResult>

    fun fetchHandlingRequests(param: HandlingGroupParam): Observable<HandlingGroupIdParam>

    fun fetchMrGroup(): Observable<HandlingMrGroupModel>

    fun fetchMrGroupById(meetingroomId: String): Observable<HandlingMrGroupModel>

    fun fetchGroupUsers(meetingroomId: String): Observable<ArrayList<UserHandlingEntity>>

    /**
     * isLoading is passed through to the implementation alongside the room id.
     */
    fun fetchEmailHandling(meetingroomId: String, isLoading: Boolean): Observable<EmailHandlingModel>

}
