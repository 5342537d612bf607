package repository

import java.util.ArrayList

import jp.syvemex.app.domain.model.group.handling.EmailHandlingModel
import jp.syvemex.app.domain.model.group.handling.HandlingMrGroupModel
import jp.syvemex.app.domain.model.group.handling.UserHandlingEntity

import w7.q_2

import handling.HandlingGroupIdParam
import handling.HandlingGroupParam

import result.EmptyResult

/**
 * Each call returns a q_2 wrapper; whether the request runs eagerly or on subscription is not
 * visible from this contract.
 */
interface HandlingRepository {

    fun fetchHandlingSettings(param: HandlingGroupParam): q_2<EmptyResult>

    fun fetchHandlingRequests(param: HandlingGroupParam): q_2<HandlingGroupIdParam>

    fun fetchMrGroup(): q_2<HandlingMrGroupModel>

    fun fetchMrGroupById(meetingroomId: String): q_2<HandlingMrGroupModel>

    fun fetchGroupUsers(meetingroomId: String): q_2<ArrayList<UserHandlingEntity>>

    /**
     * isLoading is passed through to the implementation alongside the room id.
     */
    fun fetchEmailHandling(meetingroomId: String, isLoading: Boolean): q_2<EmailHandlingModel>

}
