/*
 * Holds one chat message as a mutable Android Parcelable. An instance is filled field by field, by
 * the Parcel constructor, or from another instance through copy. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. The is* predicates classify a message
 * by its integer type code, deletion flag, attachment and send status. The isDiff* helpers compare
 * two instances of one message to spot changed fields, and ordering follows the created date.
 */
package jp.syvemex.app.domain.model.chat

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import util.DateUtils2
import jp.syvemex.app.common.extension.isSameAs
import jp.syvemex.app.common.extension.readDate
import jp.syvemex.app.common.extension.writeDate
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import jp.syvemex.app.presentation.model.stamp.StampItemView

open class ContentMessage() : Parcelable, Comparable<ContentMessage> {
    /**
     * Read only by keywordInvalid, and like keywords it is neither parcelled nor taken over by
     * copy.
     */
    var guideLineModeOn: Boolean = false
    var keywords: HashSet<String>? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them, so one field moved on either
     * side shifts every field after it. readers, keywords and guideLineModeOn are not in the
     * parcel and keep their defaults here.
     */
    constructor(parcel: Parcel) : this() {
        roomId = parcel.readString()
        id = parcel.readString()
        idRequest = parcel.readString()
        officeUserId = parcel.readString()
        officeId = parcel.readString()
        type = parcel.readValue(Int::class.java.classLoader) as Int?
        text = parcel.readString()
        textDeleted = parcel.readString()
        stamp = parcel.readString()
        attachment = parcel.readParcelable(MessageAttachment::class.java.classLoader)
        stampFir = parcel.readParcelable(StampItemView::class.java.classLoader)
        seenCnt = parcel.readValue(Int::class.java.classLoader) as Long?
        starred = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        created = parcel.readDate()
        tryPostTime = parcel.readValue(Long::class.java.classLoader) as Long?
        listMember = parcel.readArrayList(InfoMemberInMessage::class.java.classLoader)
                as ArrayList<InfoMemberInMessage>
        // status travels as its enum name (see writeToParcel) and is rebuilt with valueOf.
        status =
            SendStatus.valueOf(parcel.readString() ?: SendStatus.NONE.status.toString())
        read = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        isFocus = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        deleted = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        thanked = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        thankedTotal = parcel.readValue(Int::class.java.classLoader) as Int?
        sendToMedicalStaff = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        isShowMessage = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        createTimeSchedule = parcel.readValue(Long::class.java.classLoader) as Long?
        postTimeSchedule = parcel.readValue(Long::class.java.classLoader) as Long?
        reply = parcel.readParcelable(Reply::class.java.classLoader)
    }

    var listMember: ArrayList<InfoMemberInMessage> = arrayListOf()
    var status: SendStatus = SendStatus.NONE
    var isShowMessage: Boolean = true
    var readers: HashSet<String> = hashSetOf()
    var roomId: String? = null
    var id: String? = null
    var idRequest: String? = null
    var officeUserId: String? = null
    var officeId: String? = null
    var type: Int? = null
    var text: String? = null
    var textDeleted: String? = null
    var stamp: String? = null
    var attachment: MessageAttachment? = null
    var stampFir: StampItemView? = null
    var seenCnt: Long? = null
    var starred: Boolean? = null
    var created: Date? = null
    var tryPostTime: Long? = null
    var read: Boolean? = null
    var isFocus: Boolean? = null
    var deleted: Boolean? = null
    var thanked: Boolean? = null
    var thankedTotal: Int? = null
    var sendToMedicalStaff: Boolean? = null
    var createTimeSchedule: Long? = null
    var postTimeSchedule: Long? = null
    var reply: Reply? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable numbers and booleans go through writeValue, which records a type tag so null
     * survives the round trip; a new field must be added here and in the Parcel constructor at the
     * same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomId)
        dest.writeString(id)
        dest.writeString(idRequest)
        dest.writeString(officeUserId)
        dest.writeString(officeId)
        dest.writeValue(type)
        dest.writeString(text)
        dest.writeString(textDeleted)
        dest.writeString(stamp)
        dest.writeParcelable(attachment, flags)
        dest.writeParcelable(stampFir, flags)
        dest.writeValue(seenCnt)
        dest.writeValue(starred)
        dest.writeDate(created)
        dest.writeValue(tryPostTime)
        // Written with writeList and read back with readArrayList under the InfoMemberInMessage
        // class loader.
        dest.writeList(listMember)
        dest.writeString(status.name)
        dest.writeValue(read)
        dest.writeValue(isFocus)
        dest.writeValue(deleted)
        dest.writeValue(thanked)
        dest.writeValue(thankedTotal)
        dest.writeValue(sendToMedicalStaff)
        dest.writeValue(isShowMessage)
        dest.writeValue(createTimeSchedule)
        dest.writeValue(postTimeSchedule)
        dest.writeParcelable(reply, flags)
    }

    /**
     * Overwrites this instance's fields with the other's references; listMember then points at the
     * same list object, so later changes to it show in both. readers is merged with addAll, so
     * readers already here stay.
     */
    fun copy(contentMessage: ContentMessage) {
        roomId = contentMessage.roomId
        id = contentMessage.id
        idRequest = contentMessage.idRequest
        officeUserId = contentMessage.officeUserId
        officeId = contentMessage.officeId
        type = contentMessage.type
        text = contentMessage.text
        stamp = contentMessage.stamp
        stampFir = contentMessage.stampFir
        seenCnt = contentMessage.seenCnt
        attachment = contentMessage.attachment
        starred = contentMessage.starred
        created = contentMessage.created
        tryPostTime = contentMessage.tryPostTime
        postTimeSchedule = contentMessage.postTimeSchedule
        createTimeSchedule = contentMessage.createTimeSchedule
        listMember = contentMessage.listMember
        read = contentMessage.read
        deleted = contentMessage.deleted
        textDeleted = contentMessage.textDeleted
        status = contentMessage.status
        isFocus = contentMessage.isFocus
        thanked = contentMessage.thanked
        thankedTotal = contentMessage.thankedTotal
        sendToMedicalStaff = contentMessage.sendToMedicalStaff
        isShowMessage = contentMessage.isShowMessage
        readers.addAll(contentMessage.readers)
        reply = contentMessage.reply
    }

    /**
     * Orders messages by created alone, through DateUtils2.compareDates.
     */
    override fun compareTo(other: ContentMessage): Int {
        return DateUtils2.compareDates(created, other.created)
    }

    /**
     * Two messages are equal when they share roomId and match on either id or idRequest, so an
     * entry known only by its request id can equal the same message once the server id is set.
     */
    override fun equals(other: Any?): Boolean {
        return other is ContentMessage
                && roomId.isSameAs(other.roomId)
                && (id.isSameAs(other.id) || idRequest.isSameAs(other.idRequest))
    }

    fun isVoiceMessage(): Boolean {
        return type == 8
    }

    /**
     * Types 8 and 2 are the codes whose validity isValidMessage decides by the attachment.
     */
    fun isHasAttachmentType(): Boolean {
        return type == 8 || type == 2
    }

    /**
     * Checks the branches in order. Deleted with textDeleted "" gives false. Type 2 whose
     * attachment lacks info gives false. Type 0 with empty text gives false. Type 1 with null
     * text, or a null type, gives true, since null != 0.
     */
    fun isValidMessage(): Boolean {
        return if (deleted == true) {
            !textDeleted.isNullOrEmpty()
        } else if (isHasAttachmentType()) {
            attachment?.hasInfo() == true
        } else {
            type != 0 || !text.isNullOrEmpty()
        }
    }

    /**
     * With guideline mode off and keywords {a, b} this gives "a,b" or "b,a", as HashSet order is
     * not fixed. Mode on, or null keywords, gives null.
     */
    val keywordInvalid: String?
        get() = if (!guideLineModeOn) {
            keywords?.joinToString(",") } else { null }

    /**
     * A null attachment gives false.
     */
    fun isMediaMessage() = attachment?.isMedia ?: false

    /**
     * A null officeUserId gives false.
     */
    fun isMessageOfMy(idUser: String): Boolean {
        return officeUserId?.equals(idUser) ?: false
    }

    // A message without a type also counts as a system message
    fun isSystemMessage() = type in (3..7) || (type?.let { it > 9 } ?: true)

    /**
     * && binds tighter than ||, so type 2 always qualifies, while type 8 qualifies only when
     * attachmentType is "ATTACHMENT".
     */
    fun isAttachmentMessage() = type == 2
            || type == 8 && attachment?.attachmentType == "ATTACHMENT"

    fun isSending() = status == SendStatus.SENDING

    fun isSent() = status == SendStatus.SENT

    /**
     * Same test as the deleted branch of isValidMessage.
     */
    fun isDeletedMessage() = deleted == true && !textDeleted.isNullOrEmpty()

    fun isDiffDeletedStatus(other: ContentMessage): Boolean {
        return isDeletedMessage() != other.isDeletedMessage()
    }

    /**
     * Compares the nullable values directly, so null against 0 counts as a change, unlike
     * thankedTotal below.
     */
    fun isDiffSeenCount(other: ContentMessage): Boolean {
        return seenCnt != other.seenCnt
    }

    /**
     * Null counts as 0, so null against 0 is no change.
     */
    fun isDiffThankCount(other: ContentMessage): Boolean {
        return (thankedTotal ?: 0) != (other.thankedTotal ?: 0)
    }

    /**
     * Null counts as false.
     */
    fun isDiffStarred(other: ContentMessage): Boolean {
        return (starred ?: false) != (other.starred ?: false)
    }

    /**
     * Codes 10 to 13 inclusive; as these are above 9, isSystemMessage is also true for them.
     */
    fun isScheduleMessage(): Boolean {
        return type != null && type!! in (10..13)
    }

    fun isDiffPostTimeSchedule(other: ContentMessage): Boolean {
        return postTimeSchedule != other.postTimeSchedule
    }

    /**
     * Only roomId feeds the hash; id and idRequest are left out, since equals may match on either.
     */
    override fun hashCode(): Int {
        val result = roomId?.hashCode() ?: 0
        return result
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances. createFromParcel hands off
     * to the Parcel constructor, and newArray returns an array of nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<ContentMessage> {
        override fun createFromParcel(parcel: Parcel): ContentMessage {
            return ContentMessage(parcel)
        }

        override fun newArray(size: Int): Array<ContentMessage?> {
            return arrayOfNulls(size)
        }
    }
}
