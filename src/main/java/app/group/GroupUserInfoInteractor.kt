/*
 * Fetches an office user's group user info by passing the call straight to the injected group API.
 */
package app.group

import app.remote.api.GroupInfoApi
import io.reactivex.Observable
import javax.inject.Inject
import jp.syvemex.app.domain.model.group.GroupUserInfo

class GroupUserInfoInteractor {

    @Inject
    lateinit var repos: GroupInfoApi

    fun fetchGroupUserInfo(officeUserId: String): Observable<GroupUserInfo>
        = repos.getGroupUserInfo(officeUserId)
}
