/*
 * Returns the observable from repos.updateProfile for the group id unchanged, so repos must be
 * assigned first.
 */
package app.group

import app.model.EmptyResult
import app.remote.api.ProfileApi
import io.reactivex.Observable

class GroupInfoProvider {

    lateinit var repos: ProfileApi

    fun getGroupInfos(groupId: String): Observable<EmptyResult> {
        val v = repos.updateProfile(groupId)
        return v
    }
}
