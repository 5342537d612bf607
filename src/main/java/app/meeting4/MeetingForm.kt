/*
 * Mutable holder for a meeting form's user, purpose, visitor count and comments; other and
 * commentls can be read from outside but only set inside the class.
 */
package app.meeting4

import java.util.ArrayList

class MeetingForm {

    var meetingId: String? = null

    var user: UserData? = null

    var comment: String? = null

    var purposeSub: String? = null

    var visitorsNum: Int? = null

    var purpose: String? = null

    var other: String? = null
        private set

    var existedRoom: Boolean = false

    var commentls: ArrayList<CommentEntity>? = null
        private set
}
