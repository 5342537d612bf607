/*
 * Wraps a ScheduledMessage read from a Firebase DataSnapshot. convertFromSnapShot fills it from
 * the child named outsideMessage, and hasData reports whether that child was there.
 */
package app.community

import com.google.firebase.database.DataSnapshot
import jp.syvemex.app.common.extension.isNull

class OutsideMessageEnvelope {
    var type: Int? = null
    var outsideMessage: ScheduledMessage? = null

    fun hasData(): Boolean {
        return !outsideMessage.isNull()
    }

    override fun toString(): String {
        return outsideMessage.toString()
    }

    companion object {
        /**
         * type is never read from the snapshot, so it stays null after conversion. If the
         * outsideMessage child is missing, outsideMessage stays null and hasData returns false.
         */
        fun convertFromSnapShot(dataSnapshot: DataSnapshot): OutsideMessageEnvelope {
            return OutsideMessageEnvelope().apply {
                // The child key is the property name, so renaming outsideMessage changes the
                // database path that is read.
                if (dataSnapshot.child(OutsideMessageEnvelope::outsideMessage.name).exists()) {
                    outsideMessage = ScheduledMessage.convertFromSnapShot(dataSnapshot.child(OutsideMessageEnvelope::outsideMessage.name))
                }
            }
        }
    }
}
