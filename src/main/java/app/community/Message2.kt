/*
 * Base message model for Firebase Realtime Database data, with a shared helper that fills any
 * subclass instance from a snapshot. A subclass creates its own instance, passes it in, then reads
 * its own extra children. Nullable fields stay null when their child is missing, while the seen
 * flags keep their defaults unless a subclass converter sets them.
 */
package app.community

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Exclude

open class Message2 {
    companion object {
        /**
         * Copies each field from the child of the same name, writing into the caller's instance
         * rather than returning a new one.
         */
        fun <T : Message2> convertFromSnapshot(dataSnapshot: DataSnapshot, entity: T, officeUserId: String) {
            entity.id = dataSnapshot.key
            entity.contributorId = dataSnapshot.child("contributorId").getValue(String::class.java)
            entity.contents = dataSnapshot.child("contents").getValue(String::class.java)
            entity.createdAt = dataSnapshot.child("createdAt").getValue(Long::class.java)
            entity.editDate = dataSnapshot.child("editDate").getValue(Long::class.java)
            entity.contributorOfficeId = dataSnapshot.child("contributorOfficeId").getValue(String::class.java)
            // Only an explicit true sets the flag; a missing or false value gives false.
            entity.sendToMedicalStaff = dataSnapshot.child("sendToMedicalStaff").getValue(Boolean::class.java) == true

            dataSnapshot.child("attachments").apply {
                // The map is created only when the node exists, so a missing node leaves
                // attachments null rather than an empty map.
                if (exists()) {
                    entity.attachments = mutableMapOf()
                    // Each child key maps to its string value; a null key or value makes the !!
                    // assertion throw.
                    children.forEach { child ->
                        entity.attachments!!.put(child.key!!, child.getValue(String::class.java)!!)
                    }
                }
            }

            dataSnapshot.child("confirmed").apply {
                if (exists()) {
                    entity.confirmed = mutableMapOf()
                    children.forEach { child ->
                        child.getValue(String::class.java).let {
                            // Keeps only the first key seen for each value, in iteration order:
                            // children a→x, b→x, c→y give {a=x, c=y}.
                            if (!entity.confirmed!!.containsValue(it))
                                entity.confirmed!!.put(child.key!!, it!!)
                        }
                    }
                }
            }

            // A missing count falls back to 0.
            entity.seenCount = dataSnapshot.child("seenCount").getValue(Int::class.java) ?: 0
        }
    }

    var id: String? = null
    var contributorId: String? = null
    var contributorOfficeId: String? = null
    var createdAt: Long? = null
    /**
     * The Exclude annotation targets the backing field, yet the converter above still fills this
     * value straight from the snapshot.
     */
    @field:Exclude
    var editDate: Long? = null
    var timestamp: Long? = null
    var contents: String? = null
    var sendToMedicalStaff: Boolean = false
    /**
     * Null when the snapshot has no confirmed node; otherwise its values are unique, as enforced
     * by the loop above.
     */
    var confirmed: MutableMap<String, String>? = null
    var seenCount: Int = 0
    var attachments: MutableMap<String, String>? = null
    /**
     * Set by the read-receipt converter: whether the current user has an entry in the seen list,
     * and whether that entry is true.
     */
    var isInListSeen: Boolean = false
    var isSeen: Boolean = false
}
