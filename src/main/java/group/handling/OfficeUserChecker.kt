/*
 * Passes the group id and office-user id to GroupInfoApi.hasGroupInfo and returns its
 * Observable<Boolean> unchanged.
 */
package group.handling

import app.remote.api.GroupInfoApi
import io.reactivex.Observable
import javax.inject.Inject

class OfficeUserChecker @Inject constructor() {
    @Inject lateinit var repos: GroupInfoApi

    fun isOfficeUser(groupId: String, officeUserId: String): Observable<Boolean> {
        return repos.hasGroupInfo(groupId, officeUserId)
    }
}
