/*
 * Exposes the location service's login status stream and turns geo info records into User models.
 * fetchUser maps each UserRecord through toUserEntity, which copies the record's fields under new
 * names, builds the staff image path and fills a fresh authority list from the scores.
 */
package app.usecase2

import app.attachment.UserRecord
import app.core.service.LocationService
import app.util.StoragePaths
import jp.syvemex.app.domain.model.User
import result.EmptyResult
import io.reactivex.Observable

class LoginUserUseCase {
    lateinit var loginRepos: LocationService

    private fun toUserEntity(entity: UserRecord): User {
        val user = User()
        user.id = entity.userId
        user.officeUserId = entity.officeUserId
        user.officeId = entity.officeId
        user.mngAuthority = entity.total
        user.funcAuthority = entity.rank
        user.accountStatus = entity.sortOrder
        user.departmentId = entity.departmentId
        user.qrInvitationFunctionRestriction = entity.level
        user.functionAuthorityDetail = ArrayList()
        // Reads the officeUserId and officeId already copied above, so this line must stay after
        // those assignments.
        user.imageUrl = StoragePaths.staffFullPath(user.officeUserId, user.officeId)
        // Null scores leave the authority list empty rather than null.
        entity.scores?.forEach { user.functionAuthorityDetail?.add(it) }
        return user
    }

    fun fetchLoginStatus(): Observable<EmptyResult> {
        return loginRepos.getLocationHistory()
    }

    fun fetchUser(): Observable<User> {
        return loginRepos.fetchGeoInfo()
            .map { toUserEntity(it) }
    }
}
