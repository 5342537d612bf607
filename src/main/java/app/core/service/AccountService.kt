package app.core.service

import app.meeting4.GroupHierarchy
import app.result.EmptyResult
import w7.q_2

/**
 * Account data is fetched and updated using the same type.
 */
interface AccountService {
    fun fetchAccountInfo(): q_2<GroupHierarchy>
    fun updateAccountInfo(data: GroupHierarchy): q_2<EmptyResult>
}
