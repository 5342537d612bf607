/*
 * Fetches a group profile through the injected ProfileApi and maps each emitted entity to a domain
 * Group via Group.convertFromEntity; repos must be injected before fetchGroup is called.
 */
package app.group

import jp.syvemex.app.domain.model.Group
import app.article.GroupWithMembers
import app.remote.api.ProfileApi
import javax.inject.Inject

class GroupEntityFetcher {
    @javax.inject.Inject
    lateinit var repos: ProfileApi

    private fun convertEntityToGroup(entity: GroupWithMembers): Group {
        return Group.convertFromEntity(entity)
    }

    fun fetchGroup(groupId: String, includeLocal: Boolean): io.reactivex.Observable<Group> {
        return repos.getProfileSetting(groupId, includeLocal)
            .map { entity -> convertEntityToGroup(entity) }
    }
}
