package util

import jp.syvemex.app.domain.model.Member

/**
 * Picks the two sides of a web meeting from a chat room's members: the MR side is the caller's
 * own office (as in a meeting request, where the MR is the current user), the doctor side is the
 * first member of any other office.
 */
object MeetingHelper {

    /** Returns (MR office user id, doctor office user id); a side with no member gives "". */
    fun findMeetingUserIds(members: List<Member>, officeId: String): Pair<String, String> {
        val mr = members.firstOrNull { it.userData.officeId == officeId }
        val dr = members.firstOrNull { it.userData.officeId != officeId }
        return Pair(mr?.userData?.officeUserId ?: "", dr?.userData?.officeUserId ?: "")
    }
}
