/*
 * Holds one chat message as a mutable view model that carries server data, local send state and
 * display helpers. Text helpers format timestamps and voice playback progress, and boolean
 * predicates classify the message by its numeric `type` code, `status` and flags. Equality treats
 * two items as the same message when they share a room and match by either `id` or `requestId`,
 * and `copyState` merges changed state from another item of the same message into this one.
 * `writeToParcel` and the parcel constructor must read and write fields in exactly the same order
 * for instances to survive being passed through a `Parcel`.
 */
package jp.syvemex.app.domain.model.chat.view

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import app.util.DateFormatter

import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import java.util.Locale

import util.DateUtils2
import jp.syvemex.app.common.extension.StringUtils
import jp.syvemex.app.common.extension.isNull
import jp.syvemex.app.common.extension.readDate
import jp.syvemex.app.common.extension.writeDate
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.chat.InfoMemberInMessage
import jp.syvemex.app.domain.model.chat.Reply
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import jp.syvemex.app.domain.model.chat.TimedItem
import jp.syvemex.app.domain.model.chat.MemberAffiliation
import jp.syvemex.app.domain.model.chat.SendStatus
import jp.syvemex.app.presentation.model.stamp.StampItemView

import app.constants.HashHelper

import app.util.format.DurationFormatter

/**
 * `Cloneable` and a public `clone` let callers duplicate an item, and `Parcelable` lets it be
 * passed in Android bundles and intents.
 */
open class MessageItemView() : Parcelable, Cloneable {
    var typeRoom: MemberAffiliation? = null
    var yourName: String? = null
    var isDetached: Boolean = false
    var preWidth: Int = 0
    var preHeight: Int = 0
    var id: String? = null
    var isLoadedImage: Boolean = false
    var requestId: String? = null
    var roomId: String? = null
    var officeUserId: String? = null
    var officeId: String? = null
    var user: Member? = null
    var type: Int? = null
    var realType: Int? = null
    var text: String? = null
    var textDeleted: String? = null
    var deleted: Boolean? = null
    var stampId: String? = null
    var stamp: StampItemView? = null
    var attachment: MessageAttachment? = null
    var isPlayingVoiceMessage: Boolean = false
    var seenCount: Long? = null
    var starred: Boolean? = null
    var thanked: Boolean? = null
    /**
     * Non-nullable and true by default, so the parcel constructor can cast it back without a null
     * check.
     */
    var isShowMessage = true
    var groupTime: TimedItem? = null
        set(value) {
            field = value
        }

    /**
     * Reuses the `Date` from `DateUtils2.now()` only as a holder: its time is overwritten with the
     * given epoch milliseconds before formatting with the Japanese locale. A null time returns an
     * empty string, and the formatter is rebuilt from `format` on every call.
     */
    fun getTimeDisplay(format: String, time: Long?): String {
        val formatter = DateFormatter.createFormat(format, Locale.JAPAN)
        val now = DateUtils2.now()
        return if (time != null) {
            now.time = time
            formatter.format(now)
        } else ""
    }

    /**
     * Builds the "elapsed / total" voice label from the stored `playDuration` and the attachment's
     * `duration`, both passed through `DurationFormatter`.
     */
    fun getVoiceTimeDisplay(): String {
        val durationDisplay = DurationFormatter.toDurationDisplay(this.playDuration)
        val maxDurationDisplay = this.attachment?.let { DurationFormatter.toDurationDisplay(it.duration) }
        return durationDisplay + " / " + maxDurationDisplay
    }

    /**
     * Same label as `getVoiceTimeDisplay`, but the elapsed part comes from the caller instead of
     * `playDuration`.
     */
    fun getVoiceTimeDisplayFromDuration(duration: Int): String {
        val durationDisplay = DurationFormatter.toDurationDisplay(duration)
        val maxDurationDisplay = this.attachment?.let { DurationFormatter.toDurationDisplay(it.duration) }
        return durationDisplay + " / " + maxDurationDisplay
    }

    var created: Date? = null
    var tryPostTime: Long? = null
    var listMember: ArrayList<InfoMemberInMessage> = arrayListOf()
    /**
     * Private and read by nothing in this class except the parcel code, which writes and restores
     * it.
     */
    private var timeSystem: Long? = null
    var status: SendStatus = SendStatus.NONE
    var reSend: Boolean? = null
    var read: Boolean? = null
    var textTotalSeen: String? = null
    var isFocus: Boolean? = null
    var userReply: Member? = null
    /**
     * `super.clone()` is `Object.clone`, a shallow field copy, so the clone shares `listMember`,
     * `readers`, `user`, `attachment` and the other object references with the original.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * The `id` is taken only when the source has one, so an item still waiting for its server id
     * keeps its current value. Every other listed field is overwritten, including with null. Text,
     * type, `requestId` and timestamps are left unchanged.
     */
    fun copyState(itemView: MessageItemView) {
        itemView.id?.let {
            this.id = it
        }
        this.status = itemView.status
        this.starred = itemView.starred
        this.read = itemView.read
        this.deleted = itemView.deleted
        this.textDeleted = itemView.textDeleted
        this.seenCount = itemView.seenCount
        this.thankedCount = itemView.thankedCount
        this.thanked = itemView.thanked
        this.textTotalSeen = itemView.textTotalSeen
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Requires a matching `roomId`, then accepts a match on either `id` or `requestId`. A local
     * item with only a `requestId` can therefore equal the server copy that carries the same
     * `requestId` and a new `id`.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MessageItemView) {
            StringUtils.equalsNullSafe(this.roomId, other.roomId)
                    && (StringUtils.equalsNullSafe(this.id, other.id)
                    || StringUtils.equalsNullSafe(this.requestId, other.requestId))
        } else false
    }

    /**
     * Only roomId feeds the hash; id and requestId are left out, as either can make items equal.
     */
    override fun hashCode(): Int {
        return (this.roomId?.hashCode() ?: 0) * HashHelper.prime()
    }

    fun isAttachmentMessage(): Boolean {
        return !isNull(this.attachment)
    }

    /**
     * When both ids are present, only the ids decide. Otherwise the items count as the same only
     * if both `requestId`s are non-null and equal. Example: this id "a", other id null, both
     * requestId "r1" gives false (not different).
     */
    fun isDiffItem(messageItemView: MessageItemView): Boolean {
        return if (this.id != null && messageItemView.id != null) this.id != messageItemView.id else this.requestId == null || messageItemView.requestId == null || this.requestId != messageItemView.requestId
    }

    /**
     * Applies the same rule as the other overload to raw values, so a caller can test an id pair
     * without building a `MessageItemView`.
     */
    fun isDiffItem(id: String?, requestId: String?): Boolean {
        return if (this.id != null && id != null) this.id != id else this.requestId == null || requestId == null || this.requestId != requestId
    }

    fun isFailure(): Boolean {
        // Enum constants are singletons, so identity comparison with `===` is equivalent to
        // `equals`.
        return this.status === SendStatus.FAILURE
    }

    fun isItemUnread(): Boolean {
        return type == 7
    }

    fun isMessageDeleted(): Boolean {
        // Both parts are needed: a true `deleted` flag with a null or empty `textDeleted` is not
        // treated as deleted.
        return this.deleted == true && !this.textDeleted.isNullOrEmpty()
    }

    /**
     * A null `officeUserId` yields false rather than throwing.
     */
    fun isMessageOfMy(idUser: String): Boolean = this.officeUserId?.equals(idUser) ?: false

    /**
     * Every condition must hold: a non-empty `id`, `type` neither 7 nor 8, `created` set, and
     * status SENT. A null `type` passes both type checks.
     */
    fun isMessageSent(): Boolean {
        return !TextUtils.isEmpty(this.id)
                && this.type != 8
                && this.type != 7
                && this.created != null
                && this.isSent()
    }

    /**
     * `read` must be explicitly false, so an item whose `read` is null is not counted as unread.
     */
    fun isMessageUnread(): Boolean {
        return !TextUtils.isEmpty(this.id)
                && this.type != 8
                && this.type != 7
                && this.status === SendStatus.SENT
                && this.read == false
    }

    /**
     * check type [21,29]
     * */
    fun isScheduleMessage(): Boolean {
        // A null `type` is treated as 0 and gives false. Both bounds are inclusive, so 21 and 29
        // give true and 30 gives false.
        return (this.type
                ?: 0) >= 21 && (this.type
                ?: 0) <= 29
    }

    fun isSending(): Boolean = status === SendStatus.SENDING

    fun isSent(): Boolean {
        return this.status === SendStatus.SENT
    }

    fun isStampMessage(): Boolean {
        return !TextUtils.isEmpty(this.stampId)
    }

    /**
     * Only type codes 19 and 20 count as voice, regardless of whether an attachment is present.
     */
    fun isVoiceMessage(): Boolean = this.type == 19 || this.type == 20

    var thankedCount: Int? = null

    /**
     * The write order here is the wire format. Any field that is added, removed or moved must be
     * changed at the same position in the parcel constructor, or every later read gets the wrong
     * value. `status` is written by enum name, and `readers` is written as a list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.roomId)
        dest.writeString(this.id)
        dest.writeString(this.officeUserId)
        dest.writeString(this.officeId)

        dest.writeParcelable(this.user, flags)
        dest.writeValue(this.type)
        dest.writeValue(this.thankedCount)
        dest.writeValue(this.thanked)
        dest.writeString(this.text)
        dest.writeString(this.textDeleted)

        dest.writeValue(this.deleted)

        dest.writeParcelable(this.stamp, flags)
        dest.writeParcelable(this.attachment, flags)
        dest.writeValue(this.seenCount)
        dest.writeValue(this.starred)
        dest.writeDate(this.created)
        dest.writeValue(this.tryPostTime)
        dest.writeList(this.listMember)

        dest.writeValue(this.timeSystem)
        dest.writeString(this.status.name)
        dest.writeValue(this.reSend)
        dest.writeValue(this.read)
        dest.writeString(this.textTotalSeen)
        dest.writeValue(this.isFocus)
        dest.writeValue(this.sendToMedicalStaff)
        dest.writeValue(this.isShowMessage)
        dest.writeValue(this.playDuration)
        dest.writeValue(this.dateTimeSchedule)
        dest.writeValue(this.timeSchedule)
        dest.writeValue(this.postTimeSchedule)
        dest.writeValue(this.createTimeSchedule)

        dest.writeStringList(readers.toList())

        dest.writeParcelable(this.reply, flags)
    }

    /**
     * Reads values back in the exact order `writeToParcel` wrote them.
     */
    constructor(parcel: Parcel) : this() {
        roomId = parcel.readString()
        id = parcel.readString()
        officeUserId = parcel.readString()
        officeId = parcel.readString()

        user = parcel.readParcelable(Member::class.java.classLoader)
        type = parcel.readValue(Int::class.java.classLoader) as Int?
        thankedCount = parcel.readValue(Int::class.java.classLoader) as Int?
        thanked = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        text = parcel.readString()
        textDeleted = parcel.readString()
        deleted = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        stamp = parcel.readParcelable(StampItemView::class.java.classLoader)
        attachment = parcel.readParcelable(MessageAttachment::class.java.classLoader)
        seenCount = parcel.readValue(Long::class.java.classLoader) as Long?
        starred = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        created = parcel.readDate()
        tryPostTime = parcel.readValue(Long::class.java.classLoader) as Long?
        listMember = parcel.readArrayList(InfoMemberInMessage::class.java.classLoader) as ArrayList<InfoMemberInMessage>
        timeSystem = parcel.readValue(Long::class.java.classLoader) as Long?
        status = SendStatus.valueOf(parcel.readString() ?: SendStatus.NONE.status.toString())
        reSend = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        read = parcel.readValue(Boolean::class.java.classLoader) as Boolean?

        textTotalSeen = parcel.readString()
        isFocus = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        sendToMedicalStaff = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        isShowMessage = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        // The non-null casts on this line and the two `Long` schedule fields hold because the
        // writer stores these properties as non-nullable values.
        playDuration = parcel.readValue(Int::class.java.classLoader) as Int
        dateTimeSchedule = parcel.readValue(String::class.java.classLoader) as String?
        timeSchedule = parcel.readValue(String::class.java.classLoader) as String?
        postTimeSchedule = parcel.readValue(Long::class.java.classLoader) as Long
        createTimeSchedule = parcel.readValue(Long::class.java.classLoader) as Long
        // The set is rebuilt from the written list, so ordering is not kept, and a null list
        // becomes an empty set.
        readers = parcel.createStringArrayList()?.toHashSet() ?: HashSet()
        reply = parcel.readParcelable(Reply::class.java.classLoader)
    }

    /**
     * Naming the companion `CREATOR` produces the static `CREATOR` field that the Android
     * `Parcelable` machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<MessageItemView> {
        override fun createFromParcel(parcel: Parcel): MessageItemView {
            return MessageItemView(parcel)
        }

        override fun newArray(size: Int): Array<MessageItemView?> {
            return arrayOfNulls(size)
        }
    }

    var sendToMedicalStaff: Boolean? = null
    /**
     * Elapsed playback value used by `getVoiceTimeDisplay`. It starts at 0 and is carried through
     * the parcel.
     */
    var playDuration: Int = 0
    var dateTimeSchedule: String? = null
    var timeSchedule: String? = null
    var postTimeSchedule: Long = 0
    var createTimeSchedule: Long = 0
    /**
     * Kept as a set so that adding the same reader twice has no effect. It is written to the
     * parcel as a string list and rebuilt as a set when read.
     */
    var readers = HashSet<String>()
    var reply: Reply? = null
}
