/*
 * Converts a Group with convertToEditInnerGroupEntity and returns the updateProfileSetting
 * observable unchanged, with no connection check of its own.
 */
package app.group

import app.remote.api.ProfileApi
import app.result.EmptyResult
import javax.inject.Inject
import jp.syvemex.app.domain.model.Group
import io.reactivex.Observable

class GroupEditUseCase @Inject constructor() {

    @Inject
    lateinit var repos: ProfileApi

    fun editGroup(groupRequest: Group): Observable<EmptyResult> {
        val groupData = Group.convertToEditInnerGroupEntity(groupRequest)
        return repos.updateProfileSetting(groupData)
    }
}
