/*
 * Builds a ScheduledMessage from a Firebase DataSnapshot by reading three children, each keyed by
 * its property name.
 */
package app.community

import com.google.firebase.database.DataSnapshot

class ScheduledMessage {
    var roomId: String? = null
    var postTime: Long? = null
    var scheduleMessageId: String? = null

    /**
     * String templates print a null field as the text null, so an empty message prints "null null
     * null".
     */
    override fun toString(): String {
        return "$roomId $postTime $scheduleMessageId"
    }

    companion object {
        /**
         * Each field is filled from the child named after it, so renaming a property changes the
         * key it reads. A snapshot with none of these children still gives a ScheduledMessage
         * instead of failing.
         */
        fun convertFromSnapShot(dataSnapshot: DataSnapshot): ScheduledMessage {
            return ScheduledMessage().apply {
                roomId = dataSnapshot.child(ScheduledMessage::roomId.name).getValue(String::class.java)
                postTime = dataSnapshot.child(ScheduledMessage::postTime.name).getValue(Long::class.java)
                scheduleMessageId = dataSnapshot.child(ScheduledMessage::scheduleMessageId.name).getValue(String::class.java)
            }
        }
    }
}
