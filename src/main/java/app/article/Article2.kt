/*
 * Holds one article's recipients, attachments, confirmations and seen state, plus a set of article
 * ids flagged as having an empty timestamp that every instance shares.
 */
package app.article

class Article2 (
    val id: String,
    val groupId: String?,
    val articleId: String?,
    val contributorId: String?,
    val contributorOfficeId: String?,
    val content: String?,
    val toUsers: ArrayList<String>?,
    val attachments: Map<String, String>?,
    val confirmeds: ArrayList<String>?,
    val totalUserSeen: Int = 0,
    val isSeen: Boolean = false,

    val sendToMedicalStaff: Boolean?,

    val createdAt: Long,
    val updatedAt: Long?,

    val attachmentInfos: ArrayList<AttachmentInfo>?
){
    companion object {
        /**
         * The set lives in the companion object, so it persists across articles; HashSet ignores a
         * duplicate add, and removing an absent id does nothing.
         */
        private val hashSetEmptyStamp = HashSet<String>()

        fun addEmptyTimeStampId(id: String) {
            hashSetEmptyStamp.add(id)
        }

        fun checkContainEmptyTimeStampId(id: String): Boolean {
            return hashSetEmptyStamp.contains(id)
        }

        fun removeEmptyTimeStampId(id: String) {
            hashSetEmptyStamp.remove(id)
        }
    }
}
