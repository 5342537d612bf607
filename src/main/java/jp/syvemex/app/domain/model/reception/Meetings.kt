/*
 * Describes one meeting on a visitation: its time range, location, purpose, staff and doctor
 * fields, plus a selection flag, type and mode values and an optional nested Visitations. It can
 * be built three ways: empty, from a subset of fields through the defaulted constructor, or from
 * the VisitationMeeting entity by convertFromEntity. Each path leaves different fields at their
 * defaults. writeToParcel and the Parcel constructor must keep exactly the same field order,
 * because a Parcel carries no field names and any mismatch shifts every later read.
 */
package jp.syvemex.app.domain.model.reception

import android.os.Parcel
import android.os.Parcelable
import app.model.VisitationMeeting
import java.util.Date

class Meetings : Parcelable {
    var visitationRequestId: String? = null
    var startMeetingAt: Date? = null
    var endMeetingAt: Date? = null
    var location: String? = null
    var purpose: String? = null
    var mrStaffId: String? = null
    var staffId: String? = null
    var visitorNumber: Int? = null
    var dataType: String? = null
    var groupId: String? = null
    var presentationTopicId: String? = null
    var presentationTopicName: String? = null
    var drDeptName: String? = null
    var drOfficeName: String? = null
    var drOfficeId: String? = null
    var drFirstName: String? = null
    var drLastName: String? = null
    var isChecked : Boolean = false
    /**
     * Left at 0 by the no-argument constructor and by convertFromEntity, but defaults to 1 in the
     * defaulted constructor.
     */
    var type : Int = 0
    var mode = 0
    var visitations : Visitations? = null

    constructor() : super()

    /**
     * Sets only the fields it names; visitationRequestId, dataType, groupId, both presentation
     * topic fields, drOfficeName and drFirstName stay null.
     */
    constructor(
            startMeetingAt: Date? = null,
            endMeetingAt: Date? = null,
            location: String? = null,
            isChecked: Boolean = false,
            type: Int = 1,
            mode: Int = 0,
            purpose: String? = null,
            drDeptName: String? = null,
            drLastName: String? = null,
            mrStaffId: String? = null,
            visitations: Visitations? = null,
            visitorNumber: Int? = null,
            staffId: String? = null,
            drOfficeId: String? = null) : this() {
        this.drLastName = drLastName
        this.drDeptName = drDeptName
        this.location = location
        this.isChecked = isChecked
        this.type = type
        this.mode = mode
        this.startMeetingAt = startMeetingAt
        this.endMeetingAt = endMeetingAt
        this.purpose = purpose
        this.mrStaffId = mrStaffId
        this.visitations = visitations
        this.visitorNumber = visitorNumber
        this.staffId = staffId
        this.drOfficeId = drOfficeId
    }

    constructor(parcel: Parcel) : this() {
        visitationRequestId = parcel.readString()
        location = parcel.readString()
        purpose = parcel.readString()
        mrStaffId = parcel.readString()
        staffId = parcel.readString()
        // Paired with writeValue, which tags the value's type, so a null visitorNumber survives
        // the round trip; the as? cast yields null if the value read is not an Int.
        visitorNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        dataType = parcel.readString()
        groupId = parcel.readString()
        presentationTopicId = parcel.readString()
        presentationTopicName = parcel.readString()
        drDeptName = parcel.readString()
        drOfficeName = parcel.readString()
        drOfficeId = parcel.readString()
        drFirstName = parcel.readString()
        drLastName = parcel.readString()
        // Dates go through Java serialization and may be null on both sides; they are read after
        // the strings because they are written after them.
        startMeetingAt = parcel.readSerializable() as Date?
        endMeetingAt = parcel.readSerializable() as Date?
        isChecked = parcel.readByte() != 0.toByte()
        // type and mode come back as plain ints, read after the selection byte in the same order
        // they were written.
        type = parcel.readInt()
        mode = parcel.readInt()
        visitations = parcel.readParcelable(Visitations::class.java.classLoader)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(visitationRequestId);
        dest.writeString(location);
        dest.writeString(purpose);
        dest.writeString(mrStaffId);
        dest.writeString(staffId);
        dest.writeValue(visitorNumber);
        dest.writeString(dataType);
        dest.writeString(groupId);
        dest.writeString(presentationTopicId);
        dest.writeString(presentationTopicName);
        dest.writeString(drDeptName);
        dest.writeString(drOfficeName);
        dest.writeString(drOfficeId);
        dest.writeString(drFirstName);
        dest.writeString(drLastName);
        dest.writeSerializable(startMeetingAt);
        dest.writeSerializable(endMeetingAt);
        dest.writeByte(if (isChecked) 1 else 0)
        dest.writeInt(type)
        dest.writeInt(mode)
        // The nested Visitations is written last with the caller's flags, and the Parcel
        // constructor reads it last.
        dest.writeParcelable(visitations, flags)
    }


    companion object CREATOR : Parcelable.Creator<Meetings> {
        override fun createFromParcel(parcel: Parcel): Meetings {
            return Meetings(parcel)
        }

        override fun newArray(size: Int): Array<Meetings?> {
            return arrayOfNulls(size)
        }

        /**
         * Copies every entity field except isChecked, type, mode and visitations, which keep their
         * defaults of false, 0, 0 and null.
         */
        fun convertFromEntity(entity: VisitationMeeting): Meetings {
            val meeting = Meetings()
            meeting.visitationRequestId = entity.visitationRequestId
            meeting.startMeetingAt = entity.startMeetingAt
            meeting.endMeetingAt = entity.endMeetingAt
            meeting.location = entity.location
            meeting.purpose = entity.purpose
            meeting.mrStaffId = entity.mrStaffId
            meeting.staffId = entity.staffId
            meeting.visitorNumber = entity.visitorNumber
            meeting.dataType = entity.dataType
            meeting.groupId = entity.groupId
            meeting.presentationTopicId = entity.presentationTopicId
            meeting.presentationTopicName = entity.presentationTopicName
            meeting.drDeptName = entity.drDeptName
            meeting.drOfficeName = entity.drOfficeName
            meeting.drOfficeId = entity.drOfficeId
            meeting.drFirstName = entity.drFirstName
            meeting.drLastName = entity.drLastName
            return meeting
        }
    }
}
