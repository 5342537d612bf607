/*
 * Carries the identifiers of one chat room and two office users as a Parcelable, with empty
 * strings as defaults.
 */
package jp.syvemex.app.domain.model.common

import android.os.Parcel
import android.os.Parcelable

class ChatMeetingUrlRequest() : Parcelable {
    var roomId: String = ""
    var drOfficeUserId: String = ""
    var mrOfficeUserId: String = ""

    constructor(parcel: Parcel) : this() {
        // Reads in the same order writeToParcel writes; a null string from the parcel becomes
        // empty, so the fields stay non-null.
        roomId = parcel.readString() ?: ""
        drOfficeUserId = parcel.readString() ?: ""
        mrOfficeUserId = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomId)
        parcel.writeString(drOfficeUserId)
        parcel.writeString(mrOfficeUserId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatMeetingUrlRequest> {
        override fun createFromParcel(parcel: Parcel): ChatMeetingUrlRequest {
            return ChatMeetingUrlRequest(parcel)
        }

        override fun newArray(size: Int): Array<ChatMeetingUrlRequest?> {
            return arrayOfNulls(size)
        }
    }
}
