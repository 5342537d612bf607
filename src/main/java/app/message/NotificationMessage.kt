/*
 * Holds one notification for display and converts it between a remote Notification2, a stored
 * GroupItem and this form. The companion converters build an instance from either source, and
 * convertToRlmEntity writes it back to GroupItem, so both directions must keep the same field
 * mapping. The display helpers pick the title color, the composer label and avatar visibility from
 * notificationId codes and contributor fields. Equality and hashing use only id.
 */
package app.message

import app.comment.GroupItem
import app.community.Notification2
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment

class NotificationMessage {
    var id: String? = null
    var contributor: User? = null
    var title: String? = null
    var interactionNumber: Int? = null
    var content: String? = null
    var firstAttachment: Attachment? = null
    var read: Boolean = false
    var sentAt: Long? = null
    var notificationId: String? = null
    var eventId: String? = null
    var groupInfo: GroupInfo? = null
    var anonymousCreator: Boolean = false

    fun getMessageTitle(): String? = title?.trim()

    /**
     * The plain text color applies only when the message is not from a meeting, the code is not
     * AM016, and both names are null or empty; for example, a composerName of "x" alone selects
     * the notify title color.
     */
    fun getMessageTitleColor(composerName: String?, departmentName: String?): Int {
        val isPlainMessage = !isMessageFromMeeting()
                && notificationId != "AM016"
                && composerName.isNullOrEmpty() && departmentName.isNullOrEmpty()
        return if (isPlainMessage) {
            R.color.common_text_color
        } else {
            R.color.ap3015_notify_title
        }
    }

    fun getMessageContent(): String? = content?.trim()

    /**
     * Branches are checked in order, so a code match wins over the contributor checks. For AM001
     * the result is the office, then officeName; for ME015 it is null; for GR009 it is the group
     * name; an invalid account gives defaultOfficeName. Otherwise the contributor's name is
     * followed by a part in parentheses.
     */
    fun getComposerAndDepartment(officeId: String?, defaultOfficeName: String?): String? {
        if (notificationId == "AM001") {
            return contributor?.office ?: contributor?.officeName ?: null
        } else if (notificationId == "ME015") {
            return null
        } else if (notificationId == "GR009") {
            return groupInfo?.groupName ?: null
        } else if (contributor?.accountInvalid == true) {
            return defaultOfficeName ?: null
        } else if (!contributor?.officeId.isNullOrEmpty()
                && contributor?.officeId == officeId) {
            // Same office: the department is appended only when not blank, giving "Name(Dept)",
            // otherwise just the name.
            return if (!contributor?.department.isNullOrBlank())
                StringBuilder(contributor?.name ?: "").append("(")
                        .append(contributor?.department).append(")").toString()
            else contributor?.name
        } else {
            // Another office: returns null when neither office field is set; a null name still
            // yields "(Office)".
            val office = contributor?.office ?: contributor?.officeName ?: null ?: return null
            return StringBuilder(contributor?.name ?: "").append("(")
                    .append(office).append(")").toString()
        }
    }

    fun shouldShowComposerAndDepartment(composerAndDepartment: String?): Boolean
            = !isMessageFromMeeting() && !composerAndDepartment.isNullOrEmpty()

    /**
     * Null when contributor is null; meeting and AM001 messages never show an avatar.
     */
    fun shouldShowAvatar(): Boolean? {
        return if (isMessageFromMeeting() || isMessageFromHosptital()) false
        else contributor?.hasUserImage()
    }

    fun isMessageFromHosptital(): Boolean = notificationId == "AM001"

    fun isMessageFromMeeting(): Boolean {
        return when (notificationId) {
            "ME018",
            "ME019",
            "ME020",
            "ME021",
            "ME022",
            "ME023" -> true;
            else -> false;
        }
    }

    /**
     * Field mapping: officeUserId goes into category, the attachment's original path into note,
     * notificationId into description, eventId into label, read into selected and anonymousCreator
     * into active.
     */
    fun convertToRlmEntity() = GroupItem().also {
        it.setId(id)
        it.setCategory(contributor?.officeUserId)
        it.setTitle(title)
        it.setCount(interactionNumber)
        it.content = content
        it.setNote(firstAttachment?.originalPath)
        it.setTimestamp(sentAt)
        it.setDescription(notificationId)
        it.setLabel(eventId)
        // Relies on setId having run first, so the group summary takes this item's id.
        it.setGroup(groupInfo?.convertToRlmEntity(it.getId()))
        it.setSelected(read)
        it.setActive(anonymousCreator)
    }

    /**
     * Messages with the same id are equal whatever their other fields; two null ids also compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is NotificationMessage) {
            if (id != other.id) {
                return false
            }
            return true
        } else {
            return super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    companion object {
        /**
         * Only officeUserId of the contributor is filled. A missing title or body becomes an empty
         * string, and a missing read flag becomes false.
         */
        fun convertFromEntity(entity: Notification2): NotificationMessage {
            val messageItem = NotificationMessage()
            with(messageItem) {
                id = entity.id
                contributor = User().apply {
                    officeUserId = entity.contributorId
                }
                title = entity.title?.default ?: ""
                interactionNumber = entity.interactionNumber
                content = entity.body?.default ?: ""
                val imagePath = entity.imageFilePath
                if (imagePath != null) {
                    // For "a/b/x.jpg" the slash is at 3, giving thumbnail "a/b/thumb_x.jpg" and
                    // fileId "x.jpg"; with no slash the index is -1, so the prefix goes at the
                    // front and fileId is the whole path.
                    val slashIndex = imagePath.lastIndexOf('/')
                    val thumbnailPath = StringBuilder(imagePath).insert(slashIndex + 1, "thumb_").toString()
                    val fileId = imagePath.substring(slashIndex + 1)
                    firstAttachment = Attachment().apply {
                        this.fileId = fileId
                        this.originalPath = imagePath
                        this.thumbnailPath = thumbnailPath
                        this.mimeType = "image"
                    }
                }
                sentAt = entity.sentAt
                notificationId = entity.notificationId
                eventId = entity.eventId
                groupInfo = GroupInfo.convertFromFirebaseEntity(entity.groupInfo)
                read = entity.read ?: false
                anonymousCreator = entity.anonymousCreator
            }
            return messageItem
        }

        /**
         * Reverses convertToRlmEntity. Unlike the remote converter it keeps a null title or
         * content as is, and it rebuilds the attachment from the stored original path alone.
         */
        fun convertFromRealmEntity(item: GroupItem): NotificationMessage {
            val messageItem = NotificationMessage()
            with(messageItem) {
                id = item.getId()
                contributor = User().apply {
                    officeUserId = item.getCategory()
                }
                title = item.title
                interactionNumber = item.getCount()
                content = item.content
                val imagePath = item.getNote()
                if (imagePath != null) {
                    val slashIndex = imagePath.lastIndexOf('/')
                    val thumbnailPath = StringBuilder(imagePath).insert(slashIndex + 1, "thumb_").toString()
                    val fileId = imagePath.substring(slashIndex + 1)
                    firstAttachment = Attachment().apply {
                        this.fileId = fileId
                        this.originalPath = imagePath
                        this.thumbnailPath = thumbnailPath
                        this.mimeType = "image"
                    }
                }
                sentAt = item.getTimestamp()
                notificationId = item.getDescription()
                eventId = item.getLabel()
                groupInfo = GroupInfo.convertFromRealmEntity(item.getGroup())
                read = item.isSelected()
                anonymousCreator = item.isActive()
            }
            return messageItem
        }
    }
}
