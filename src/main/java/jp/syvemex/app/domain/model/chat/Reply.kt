/*
 * Represents a quoted message that can be filled from a listed message or a MessageItemView, can
 * build a MessageItemView back, and can be passed as a Parcelable. isShowMessage starts true, and
 * updateIsShowMessage turns it off when the reply is marked for medical staff and its officeId
 * differs from the current user's, so each factory runs that check after copying fields. Only the
 * seven id, text, stamp and flag fields travel through a parcel; attachment, messageAttachment,
 * largePath and isShowMessage take their defaults on the receiving side.
 */
package jp.syvemex.app.domain.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.model.stamp.StampItemView
import app.util.AppEnvironment

class Reply() : Parcelable {

    @SerializedName("attachment")
    var attachment: Attachment? = null
    /**
     * Set only by getFromMessageData, from attachment and the room id.
     */
    var messageAttachment: MessageAttachment? = null
    var largePath = ""
    var isShowMessage = true

    @SerializedName("message_id")
    var messageId: String? = null

    @SerializedName("office_user_id")
    var officeUserId: String? = null

    @SerializedName("office_id")
    var officeId: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("stamp")
    var stamp: String? = null

    @SerializedName("deleted")
    var deleted: Boolean? = null

    @SerializedName("send_to_medical_staff")
    var sendToMedicalStaff: Boolean? = null

    /**
     * If there is no current user, the left side is null, so this is true unless officeId is also
     * null.
     */
    private fun differOfficeId(): Boolean =
        AppEnvironment.instance.application.currentUser()?.officeId != officeId

    fun copyFromMessageItemView(messageItemView: MessageItemView) {
        this.messageId = messageItemView.id
        this.officeUserId = messageItemView.officeUserId
        this.officeId = messageItemView.officeId
        this.text = messageItemView.text
        this.stamp = messageItemView.stampId
        this.deleted = messageItemView.deleted
        this.sendToMedicalStaff = messageItemView.sendToMedicalStaff
        // attachment is replaced only when the view has one; otherwise any earlier attachment
        // remains.
        messageItemView.attachment?.let { this.attachment = Attachment.CREATOR.getFromMessageAttachment(it) }
        // Runs after sendToMedicalStaff, officeId and attachment are copied, because the check
        // reads all three.
        updateIsShowMessage()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True if either the reply or its attachment is flagged; null counts as false.
     */
    fun isSendToMedicalOffice() = sendToMedicalStaff == true || attachment?.sendToMedicalStaff == true

    /**
     * The view's sendToMedicalStaff is overwritten only when the reply's own flag is non-null.
     */
    fun toMessageItemView(roomId: String): MessageItemView = MessageItemView().apply {
        id = messageId
        officeUserId = this@Reply.officeUserId
        officeId = this@Reply.officeId
        text = this@Reply.text
        // A stamp view is always created, even when stamp is null.
        stamp = StampItemView().apply {
            idStamp = this@Reply.stamp
        }
        deleted = this@Reply.deleted
        // The attachment is rebuilt for the given room; messageAttachment is not used here.
        attachment = this@Reply.attachment?.let { MessageAttachment.CREATOR.convertFromReply(roomId, it) }
        // The built view takes its flag from the reply
        this@Reply.sendToMedicalStaff?.let { sendToMedicalStaff = it }
    }

    fun updateIsShowMessage() {
        // This only ever clears the flag, so once it is false it stays false even if the fields
        // change and this runs again.
        if (isSendToMedicalOffice() && differOfficeId()) isShowMessage = false
    }

    /**
     * Writes seven fields in an order that the parcel constructor must read back in the same
     * sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(messageId)
            writeString(officeUserId)
            writeString(officeId)
            writeString(text)
            writeString(stamp)
            writeValue(deleted)
            writeValue(sendToMedicalStaff)
        }
    }

    constructor(parcel: Parcel) : this() {
        messageId = parcel.readString()
        officeUserId = parcel.readString()
        officeId = parcel.readString()
        text = parcel.readString()
        stamp = parcel.readString()
        // as? Boolean gives null when writeValue stored a null.
        deleted = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        sendToMedicalStaff = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    companion object CREATOR : Parcelable.Creator<Reply> {

        /**
         * Copies the listed message's fields, converts its attachment for roomId, and runs the
         * visibility check last because it depends on sendToMedicalStaff, which is set just
         * before.
         */
        fun getFromMessageData(roomId: String,message: MessageListed.ListedMessage) =
            Reply().apply {
                messageId = message.id
                officeUserId = message.user
                officeId = message.officeId
                text = message.text
                stamp = message.stamp
                deleted = message.deleted
                attachment = message.attachment
                messageAttachment =
                    attachment?.let { MessageAttachment.CREATOR.convertFromReply(roomId, it) }
                sendToMedicalStaff = message.sendToMedicalStaff
                updateIsShowMessage()
            }

        override fun createFromParcel(parcel: Parcel): Reply {
            return Reply(parcel)
        }

        override fun newArray(size: Int): Array<Reply?> {
            return arrayOfNulls(size)
        }

    }


}
