/*
 * Builds a read receipt from a snapshot's timestamp and seen map, counting true entries and
 * marking the current user's own entry. It does not call the base converter, so the other message
 * fields keep their defaults.
 */
package app.community

import com.google.firebase.database.DataSnapshot

class ReadReceipt : Message2() {

    /**
     * Treats both a missing timestamp and a zero timestamp as none.
     */
    fun hasNoTimeStamp()= timestamp == null || timestamp == 0L

    companion object {
        fun convertFromSnapshot(dataSnapshot: DataSnapshot, officeUserId: String): ReadReceipt {
            val readReceipt = ReadReceipt()
            readReceipt.id = dataSnapshot.key
            readReceipt.timestamp = dataSnapshot.child("timestamp").getValue(Long::class.java)

            dataSnapshot.child("seen").apply {
                if (exists()) {
                    children.forEach {
                        // Presence in the list and a true value are tracked separately, so an
                        // entry set to false gives isInListSeen true but isSeen false.
                        if (it.key == officeUserId) {
                            readReceipt.isInListSeen = true
                            readReceipt.isSeen = it.getValue(Boolean::class.java) == true
                        }
                        // Counts every true entry, including the current user's own; {u1=true,
                        // u2=false, u3=true} gives seenCount 2.
                        if (it.getValue(Boolean::class.java) == true) readReceipt.seenCount++
                    }
                }
            }
            return readReceipt
        }
    }
}
