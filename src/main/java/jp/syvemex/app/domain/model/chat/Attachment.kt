/*
 * Models one chat file attachment that Gson fills from the annotated JSON keys and that Android
 * can pass between components as a Parcelable. The parcel constructor reads fields in the same
 * order that writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 * getFromMessageAttachment copies a MessageAttachment into this shape.
 */
package jp.syvemex.app.domain.model.chat

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import com.google.gson.annotations.SerializedName

class Attachment() : Parcelable {

    @SerializedName("file_id")
    var fileId: String? = null

    @SerializedName("size")
    var size: Long = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("owner")
    var owner: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("duration")
    var duration: Int = 0

    @SerializedName("file_url")
    var fileUrl: String? = null

    @SerializedName("width")
    var width: Float? = null

    @SerializedName("height")
    var height: Float? = null

    @SerializedName("mime-type")
    var mimeType: String? = null

    @SerializedName("created")
    var created: Long? = null

    @SerializedName("sendToMedicalStaff")
    var sendToMedicalStaff: Boolean? = null

    /**
     * Reads must follow writeToParcel's order field for field, because a parcel has no keys and
     * one mismatch shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        fileId = parcel.readString()
        size = parcel.readLong()
        name = parcel.readString()
        owner = parcel.readString()
        type = parcel.readString()
        duration = parcel.readInt()
        fileUrl = parcel.readString()
        // Nullable numbers and flags use readValue/writeValue, which store a type tag so null
        // survives the round trip, unlike readFloat or readLong.
        width = parcel.readValue(Float::class.java.classLoader) as? Float
        height = parcel.readValue(Float::class.java.classLoader) as? Float
        mimeType = parcel.readString()
        created = parcel.readValue(Long::class.java.classLoader) as? Long
        sendToMedicalStaff = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    fun isAudioFile(): Boolean {
        // For example, "audio/mpeg" gives true, while a null mimeType gives false because null ==
        // true is false.
        return mimeType?.startsWith("audio") == true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileId)
        parcel.writeLong(size)
        parcel.writeString(name)
        parcel.writeString(owner)
        parcel.writeString(type)
        parcel.writeInt(duration)
        parcel.writeString(fileUrl)
        parcel.writeValue(width)
        parcel.writeValue(height)
        parcel.writeString(mimeType)
        parcel.writeValue(created)
        parcel.writeValue(sendToMedicalStaff)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {

        /**
         * fileUrl, type and duration are not copied, so they keep null, null and 0; nullable
         * width, height and created stay null, and otherwise width and height become Float and
         * created takes the source's time value.
         */
        fun getFromMessageAttachment(it: MessageAttachment): Attachment {
            val att = Attachment()
            att.fileId = it.fileId
            att.size = it.size
            att.mimeType = it.mimeType
            att.created = it.created?.time
            att.width = it.width?.toFloat()
            att.height = it.height?.toFloat()
            att.name = it.name
            att.owner = it.creator
            att.sendToMedicalStaff = it.sendToMedicalStaff
            return att
        }

        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }

}
