/*
 * Packs a room request into a Parcel and back: room type, ids, members, sender and receiver labels
 * and a web-meeting flag. The parcel constructor must read fields in the same order that
 * writeToParcel writes them.
 */
package jp.syvemex.app.domain.model.webmeeting

import android.os.Parcel
import android.os.Parcelable

class WMRoomRQ() : Parcelable {
    var roomType: Int? = null
    var id : String? = null
    var senderData: String? = null
    var roomId: String? = null
    var members : List<String>? = null
    var webMeeting: Boolean = false
    // Reads always return the first member; writes only store the value
    var senderId : String? = null
    get() = members?.firstOrNull()

    /**
     * Returns the first member that differs from senderId, so members [a, b] with a gives b. It
     * returns null when members is null or every member matches.
     */
    fun getReceiverId(senderId: String?) : String? = members?.firstOrNull {
        it != senderId
    }

    /**
     * this() runs every property initialiser first, so the later declaration of receiverData does
     * not wipe the value read here.
     */
    constructor(parcel: Parcel) : this() {
        roomType = parcel.readValue(Int::class.java.classLoader) as? Int
        id = parcel.readString()
        roomId = parcel.readString()
        members = parcel.createStringArrayList()
        senderData = parcel.readString()
        receiverData = parcel.readString()
        webMeeting = parcel.readByte() != 0.toByte()
    }



    // Falls back to the sender data when no receiver data is set
    var receiverData: String? = null
    get() {
        return field ?: senderData
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(roomType)
        parcel.writeString(id)
        parcel.writeString(roomId)
        parcel.writeStringList(members)
        parcel.writeString(senderData)
        // This write goes through the getter, so an unset receiverData is written as senderData
        // and comes back set after unparceling.
        parcel.writeString(receiverData)
        parcel.writeByte(if (webMeeting) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WMRoomRQ> {
        override fun createFromParcel(parcel: Parcel): WMRoomRQ {
            return WMRoomRQ(parcel)
        }

        override fun newArray(size: Int): Array<WMRoomRQ?> {
            return arrayOfNulls(size)
        }
    }
}
