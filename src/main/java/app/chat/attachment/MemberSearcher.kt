/*
 * Looks up users by mail address and turns each returned user entity into a Member whose only
 * populated field is userData.
 */
package app.chat.attachment

import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import app.remote.StatusApi
import io.reactivex.Observable

class MemberSearcher {

    lateinit var repos: StatusApi

    fun searchMembers(mailAddress: String, _success: Boolean): Observable<List<Member>?> {
        return repos.fetchStatus(mailAddress, _success)
            .map { userList ->
                userList.users?.map {
                    val user = User()
                    // The return value of convertFromEntity is not used; the member stores the
                    // User created on the line above.
                    User.convertFromEntity(it, user)
                    val member = Member()
                    member.userData = user
                    member
                }
            }
    }
}
