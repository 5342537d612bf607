/*
 * Keeps users and members in two in-memory maps keyed by officeUserId. Both cache methods update
 * both maps: an existing entry keeps its object and has copy called on it with the new data, while
 * a missing entry is added. Input without an id is ignored.
 */
package app.screenmenu

import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User

object UserCache {
    private val userCache = HashMap<String, User>()
    private val memberCache = HashMap<String, Member>()

    fun cacheMember(member: Member) {
        val officeUserId = member.userData.officeUserId ?: return

        if (memberCache.containsKey(officeUserId)) {
            memberCache[officeUserId]?.copy(member)
        } else {
            // The caller's member object itself is stored, while the user map gets a separate User
            // filled from it.
            memberCache[officeUserId] = member
        }
        if (userCache.containsKey(officeUserId)) {
            userCache[officeUserId]?.copy(member.userData)
        } else {
            val user = User()
            user.copy(member.userData)
            userCache[officeUserId] = user
        }
    }

    fun cacheUser(user: User?) {
        if (user == null) return
        val officeUserId = user.officeUserId ?: return

        if (userCache.containsKey(officeUserId)) {
            userCache[officeUserId]?.copy(user)
        } else {
            // Here the caller's user itself is stored and the member gets its own copy, so the two
            // maps hold separate User objects.
            userCache[officeUserId] = user
        }
        if (memberCache.containsKey(officeUserId)) {
            memberCache[officeUserId]?.userData?.copy(user)
        } else {
            // Cache a member wrapping a copy of the user
            val member = Member()
            val userCopy = User()
            userCopy.copy(user)
            member.userData = userCopy
            memberCache[officeUserId] = member
        }
    }

    /** The object itself, under the name that the callers reach it by. */
    val instance: UserCache get() = this

    fun getCachedUser(officeUserId: String): User? {
        return userCache[officeUserId]
    }
}
