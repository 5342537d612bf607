/*
 * Holds one meeting visit copied from a meeting form entity, with missing text turned into empty
 * strings and a missing visitor count into 0.
 */
package jp.syvemex.app.domain.model

import app.meeting4.MeetingForm

class MeetingVisit {
    /**
     * These lateinit fields throw if they are read before fromEntity or a caller assigns them.
     */
    lateinit var meetingId: String
    lateinit var user: User
    lateinit var purpose: String
    lateinit var purposeSub: String
    var visitorsNum: Int = 0
    lateinit var other: String
    var comment = ""
    var existedRoom = false

    companion object {
        fun fromEntity(entity: MeetingForm): MeetingVisit {
            val item = MeetingVisit()

            item.meetingId = entity.meetingId?:""
            item.user = User()
             // item.user must be set on the line above, since reading an unset lateinit property
             // would throw.
             User.CREATOR.convertFromEntity(entity.user,item.user)
            item.purpose = entity.purpose?:""
            item.purposeSub = entity.purposeSub?:""
            item.visitorsNum = entity.visitorsNum?:0
            item.other = entity.other?:""
            val commentls = entity.commentls
            if (commentls != null) {
                // Sorting changes the entity's own list in place.
                if (commentls.size > 1) {
                    // newest comment first
                    commentls.sortWith(compareByDescending { it.created })
                }
                if (commentls.isNotEmpty()) {

                    // An empty or null list keeps the default comment, and a null newest comment
                    // becomes empty.
                    item.comment = commentls[0].comment ?: ""

                }
            }
            item.existedRoom=entity.existedRoom
            return item
        }
    }
}
