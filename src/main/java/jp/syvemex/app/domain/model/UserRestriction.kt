/*
 * Copies the follow status, meeting restriction status and block flag from a
 * MeetingRestrictionInfo into a mutable model. All three fields stay null until convertToModel
 * sets them.
 */
package jp.syvemex.app.domain.model

import app.meeting.model.BlockStatus
import app.meeting.model.FollowStatus
import app.meeting4.MeetingRestrictionInfo

class UserRestriction {
    var handlingStatus: FollowStatus? = null
    var meetingRestriction: BlockStatus? = null
    var block: Boolean? = null

    companion object {
        fun convertToModel(src: MeetingRestrictionInfo): UserRestriction {
            return UserRestriction().also {
                it.handlingStatus = src.handlingStatus
                it.meetingRestriction = src.meetingRestriction
                it.block = src.block
            }
        }
    }
}
