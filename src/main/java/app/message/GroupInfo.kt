/*
 * Holds a notification's group reference and copies it between a remote GroupReference, a stored
 * GroupSummary and this form. The stored form reuses GroupSummary fields: articleId goes into
 * displayName and commentId into role, and the Realm converter reads them back the same way, so
 * all four values survive a round trip.
 */
package app.message

import app.comment.GroupSummary
import app.community.GroupReference
import app.constants.HashHelper

class GroupInfo {
    var groupId: String? = null
    var groupName: String? = null
    var articleId: String? = null
    var commentId: String? = null

    /**
     * Equal only when all four fields match, nulls counting as equal. Any other value, including
     * null, falls to Any's identity check and compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is GroupInfo) {
            if (groupId != other.groupId) return false
            if (groupName != other.groupName) return false
            if (articleId != other.articleId) return false
            if (commentId != other.commentId) return false
        } else {
            return super.equals(other)
        }
        return true
    }

    /**
     * Combines the same four fields as equals so equal instances hash alike, with each null field
     * adding 0.
     */
    override fun hashCode(): Int {
        var result = groupId?.hashCode() ?: 0
        result = HashHelper.hashMultiplier() * result + (groupName?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (articleId?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (commentId?.hashCode() ?: 0)
        return result
    }

    /**
     * parentId becomes the summary's own id, tying the stored group to its owning record.
     */
    fun convertToRlmEntity(parentId: String?): GroupSummary = GroupSummary().also {
        it.setId(parentId)
        it.setGroupId(groupId)
        it.setGroupName(groupName)
        it.setDisplayName(articleId)
        it.setRole(commentId)
    }

    companion object {
        /**
         * Returns null for a null input so callers can pass an absent reference straight through.
         */
        fun convertFromFirebaseEntity(item: GroupReference?): GroupInfo? {
            if (item == null) {
                return null
            }
            val groupInfo = GroupInfo()
            with(groupInfo) {
                groupId = item.groupId
                groupName = item.groupName
                articleId = item.articleId
                commentId = item.commentId
            }
            return groupInfo
        }

        /**
         * Reads articleId and commentId back from displayName and role, mirroring
         * convertToRlmEntity.
         */
        fun convertFromRealmEntity(item: GroupSummary?): GroupInfo? {
            if (item == null) {
                return null
            }
            val groupInfo = GroupInfo()
            with(groupInfo) {
                groupId = item.getGroupId()
                groupName = item.getGroupName()
                articleId = item.getDisplayName()
                commentId = item.getRole()
            }
            return groupInfo
        }
    }
}
