/*
 * Models one notification shown to the user, filled either from an office message or from a stored
 * notification item by the two companion converters. The converters fill different sets of fields,
 * so a field one path does not map keeps its default: null, an empty list, or true for isCollapse.
 * Equality and hashing look at ten fields only. Two notifications that differ only in attachments,
 * signature, reply state, meeting status or collapse state still compare equal.
 */
package jp.syvemex.app.domain.model

import app.constants.HashHelper
import app.meeting4.MessageStatus
import app.meeting4.OfficeMessage
import app.model.realm.NotificationItem
import io.realm.RealmList
import java.util.Date

data class HospitalNotification(
        var id: String? = null,
        var title: String? = null,
        var date: Date? = null,
        val attachmentFileIds: io.realm.RealmList<String> = io.realm.RealmList(),
        var fromOfficeId: String? = null,
        var fromOffice: String? = null,
        var signature: String? = null,
        var content: String? = null,
        var read: Boolean? = null,
        var fromOfficeUserId: String? = null,
        var reply: Boolean? = null,
        var officeInfoType: String? = null,
        var creatorLastName:String? = null,
        var creatorFirstName:String? = null,
        var creatorDepartment:String? = null,
        var aspirationOfficeMeeting: OfficeMeetingStatus? = null,
        var isCollapse: Boolean? = true,
        var masked: Boolean? = null) {



    /**
     * The ten fields checked here are the same ten hashed below. Keep both lists in step, or equal
     * objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (other is HospitalNotification) {
            if (id != other.id) return false
            if (title != other.title) return false
            if (date != other.date) return false
            if (fromOffice != other.fromOffice) return false
            if (content != other.content) return false
            if (read != other.read) return false
            if (masked != other.masked) return false
            if (creatorLastName != other.creatorLastName) return false
            if (creatorFirstName != other.creatorFirstName) return false
            if (creatorDepartment != other.creatorDepartment) return false
            return true
        }
        // Any other type falls to Any's identity check, which cannot match, so the result is
        // false.
        return super.equals(other)
    }


    /**
     * Each step multiplies the running value and adds the next field's hash, with null counting as
     * 0. If all ten fields are null, the result is 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = HashHelper.hashMultiplier() * result + (title?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (date?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (content?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (read?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (masked?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (fromOffice?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (creatorLastName?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (creatorFirstName?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (creatorDepartment?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every constructor property but not isHeader, which is declared in the class body.
     */
    override fun toString(): String {
        return "HospitalNotification(id=$id, title=$title, date=$date, attachmentFileIds=$attachmentFileIds, fromOfficeId=$fromOfficeId, fromOffice=$fromOffice, signature=$signature, content=$content, read=$read, fromOfficeUserId=$fromOfficeUserId, reply=$reply, officeInfoType=$officeInfoType, creatorLastName=$creatorLastName, creatorFirstName=$creatorFirstName, creatorDepartment=$creatorDepartment, aspirationOfficeMeeting=$aspirationOfficeMeeting, isCollapse=$isCollapse, masked=$masked)"
    }

    /**
     * Declared outside the constructor, so the data class copy() resets it to false and neither
     * converter sets it.
     */
    var isHeader = false
    companion object {
        fun convertToModel(notificationEntity: OfficeMessage): HospitalNotification {
            // Arguments are positional up to officeInfoType, so their order must follow the
            // constructor; the entity's body lands in content. A missing meeting status is
            // replaced with an empty MessageStatus before conversion. masked is passed by name
            // because isCollapse sits between them, and isCollapse keeps its default of true.
            return HospitalNotification(
                    notificationEntity.id,
                    notificationEntity.title,
                    notificationEntity.date,
                    notificationEntity.attachmentFileIds,
                    notificationEntity.fromOfficeId,
                    notificationEntity.fromOffice,
                    notificationEntity.signature,
                    notificationEntity.body,
                    notificationEntity.read,
                    notificationEntity.fromOfficeUserId,
                    notificationEntity.reply,
                    notificationEntity.officeInfoType,
                    notificationEntity.creatorLastName,
                    notificationEntity.creatorFirstName,
                    notificationEntity.creatorDepartment,
                    OfficeMeetingStatus.convertFromEntity(notificationEntity.aspirationOfficeMeeting?:MessageStatus()),masked = notificationEntity.masked

            )
        }

        /**
         * Fields map across differently named sources: postTime becomes date, tagList the
         * attachment ids, attachmentUrl fromOfficeId, ownerName fromOffice and body signature.
         * A null tag list becomes an empty list.
         */
        fun convertFromEntity(src: NotificationItem): HospitalNotification {
            // Sender user id, reply, info type, creator fields and meeting status are left null
            // here, and isCollapse stays true.
            return HospitalNotification(
                    id = src.id,
                    title = src.title,
                    date = src.postTime,
                    attachmentFileIds = src.tagList ?: RealmList(),
                    fromOfficeId = src.attachmentUrl,
                    fromOffice = src.ownerName,
                    signature = src.body,
                    content = src.content,
                    read = src.readFlag,
                    masked = src.isMasked
            )
        }
    }
}
