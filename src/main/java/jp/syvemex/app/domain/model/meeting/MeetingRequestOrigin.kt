/*
 * Holds the user IDs, office IDs and meeting details of one meeting request, and passes them
 * between Android components as a Parcelable. asMr and asDr copy either the mr-side or the dr-side
 * fields into new PostMeetingRes.Mr and PostMeetingRes.Dr objects, depending on a flag.
 * writeToParcel and the Parcel constructor must handle fields in exactly the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.domain.model.mr.PostMeetingRes

class MeetingRequestOrigin : Parcelable {

    var name: String? = null
    var typeMeeting: Int = 0
    var dr: String? = null
    var mr: String? = null
    var requestId: String? = null
    var industryType: String? = null
    var mrOfficeId: String? = null
    var drOfficeId: String? = null
    var visibleMeeting: Boolean = false
    var phoneNo: String? = null
    var visitorNumber: Int = 0
    var mrOfficeUserId: String? = null
    var drOfficeUserId: String? = null
    var webMeetingType: String? = null
    var webMeetingUrl: String? = null

    /**
     * Sets only mrUserId and mrOfficeId on a new Mr. With isMr true they come from mr and
     * mrOfficeId; with the default false they come from dr and drOfficeId.
     */
    fun asMr(isMr: Boolean = false): PostMeetingRes.Mr {
        val mr = PostMeetingRes.Mr()
        if (isMr) {
            mr.mrUserId = this.mr
            mr.mrOfficeId = this.mrOfficeId
        } else {
            mr.mrUserId = this.dr
            mr.mrOfficeId = this.drOfficeId
        }
        return mr
    }

    // When isDr is false, the mr fields are used as the dr side
    fun asDr(withOfficeUser: Boolean = false, isDr: Boolean = false): PostMeetingRes.Dr {
        val dr = PostMeetingRes.Dr()
        if (isDr) {
            dr.drUserId = this.dr
            dr.drOfficeId = this.drOfficeId
            // drOfficeUserId is copied only when withOfficeUser is true, and in both branches it
            // is read from drOfficeUserId; mrOfficeUserId is never read here.
            if (withOfficeUser) {
                dr.drOfficeUserId = this.drOfficeUserId
            }
        } else {
            dr.drUserId = this.mr
            dr.drOfficeId = this.mrOfficeId
            if (withOfficeUser) {
                dr.drOfficeUserId = this.drOfficeUserId
            }
        }
        return dr
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that differs from declaration order (typeMeeting comes
     * after industryType). The Parcel constructor must read them in this same sequence, so a new
     * field has to be added at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.dr)
        parcel.writeString(this.mr)
        parcel.writeString(this.mrOfficeId)
        parcel.writeString(this.drOfficeId)
        parcel.writeString(this.requestId)
        parcel.writeString(this.industryType)
        parcel.writeInt(this.typeMeeting)
        // A Parcel has no Boolean writer, so the flag is stored as byte 1 or 0.
        parcel.writeByte(if (this.visibleMeeting) 1.toByte() else 0.toByte())
        parcel.writeString(this.phoneNo)
        parcel.writeInt(this.visitorNumber)
        parcel.writeString(this.mrOfficeUserId)
        parcel.writeString(this.drOfficeUserId)
        parcel.writeString(this.webMeetingType)
        parcel.writeString(this.webMeetingUrl)
    }

    constructor() {}

    /**
     * Reads fields in the order writeToParcel wrote them; a mismatch would shift every later value
     * into the wrong field. visibleMeeting becomes true for any non-zero byte.
     */
    constructor(parcel: Parcel) : this() {
        this.name = parcel.readString()
        this.dr = parcel.readString()
        this.mr = parcel.readString()
        this.mrOfficeId = parcel.readString()
        this.drOfficeId = parcel.readString()
        this.requestId = parcel.readString()
        this.industryType = parcel.readString()
        this.typeMeeting = parcel.readInt()
        this.visibleMeeting = parcel.readByte().toInt() != 0
        this.phoneNo = parcel.readString()
        this.visitorNumber = parcel.readInt()
        this.mrOfficeUserId = parcel.readString()
        this.drOfficeUserId = parcel.readString()
        this.webMeetingType = parcel.readString()
        this.webMeetingUrl = parcel.readString()
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel. newArray returns an array of the
     * requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<MeetingRequestOrigin> {

        override fun createFromParcel(parcel: Parcel): MeetingRequestOrigin = MeetingRequestOrigin(parcel)

        override fun newArray(size: Int): Array<out MeetingRequestOrigin?>? = arrayOfNulls(size = size)
    }
}
