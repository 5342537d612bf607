package app.group

import app.remote.api.ProfileApi
import app.article.CreateInsideGroupResponseEntity
import jp.syvemex.app.domain.model.Group
import io.reactivex.Observable

class GroupCreateUseCase {
    lateinit var repos: ProfileApi
    
    /**
     * Creates a group for the [groupRequest].
     * @param groupRequest Payload of the request.
     */
    fun createGroupId(groupRequest: Group): Observable<String> {
        // The domain Group is converted to the create entity before the call; only the groupId of
        // the response is emitted.
        val s = Group.CREATOR.convertToCreateInnerGroupEntity(groupRequest)
        return repos.createProfile(s)
                .map(CreateInsideGroupResponseEntity::groupId)
    }
}
