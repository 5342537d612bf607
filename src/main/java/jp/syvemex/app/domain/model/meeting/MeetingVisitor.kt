/*
 * Holds one meeting visit as mutable, mostly nullable fields, with nested Mr, MrReport,
 * RatingWebMeeting and DrInfo objects, so it can be passed between Android components as a
 * Parcelable. A visit is built in one of two ways: from a MeetingVisitorEntity through
 * CREATOR.convertFromEntity, or from a Parcel through CREATOR.createFromParcel, which calls the
 * Parcel constructor. writeToParcel and that constructor must handle the fields in the same order
 * with matching write and read calls, because a Parcel carries no field names. copy gives a new
 * holder whose fields point at the same nested objects and list.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable

import app.meeting.dto.MeetingVisitorEntity

class MeetingVisitor: Parcelable {

    var id: String? = null
    var purpose: String? = null
    var productName: String? = null
    var productType: String? = null
    var dataType: String? = null
    var mrReport: MrReport? = null
    var drugName: List<String>? = null
    var entering: String? = null
    var leaving: String? = null
    var meetingStart: String? = null
    var meetingId: String? = null
    var meetingEnd: String? = null
    var meetingMode: String? = null
    var mrInfo: Mr? = null
    /**
     * Nullable with a false default; the Parcel constructor reads it with as?, so a written null
     * comes back as null instead of failing.
     */
    var requiresResponse: Boolean? = false
    var requiresReport: Boolean = false
    var drResponse: RatingWebMeeting? = null
    var drInfo: DrInfo? = null
    /**
     * convertFromEntity never sets isMiss, isRated or isMeetingPast, so a visit built from an
     * entity keeps false, false and null for them.
     */
    var isMiss: Boolean = false
    var isRated: Boolean = false
    var meetingDeliveryDoc: Boolean = false
    var webMeetingType: String? = null
    var webMeetingUrl: String? = null
    var sendToApprover: Boolean? = false
    var responseTimeOut: Boolean? = null
    var isMeetingPast: Boolean? = null

    /**
     * Shallow copy: each field is assigned by reference, so the copy and the original share
     * mrReport, mrInfo, drResponse, drInfo and the drugName list, and a change inside one of those
     * nested objects shows in both.
     */
    fun copy() = MeetingVisitor().also {
        it.id = id
        it.purpose = purpose
        it.productName = productName
        it.productType = productType
        it.dataType = dataType
        it.mrReport = mrReport
        it.drugName = drugName
        it.entering = entering
        it.leaving = leaving
        it.meetingStart = meetingStart
        it.meetingId = meetingId
        it.meetingEnd = meetingEnd
        it.meetingMode = meetingMode
        it.mrInfo = mrInfo
        it.requiresResponse = requiresResponse
        it.requiresReport = requiresReport
        it.drResponse = drResponse
        it.drInfo = drInfo
        it.isMiss = isMiss
        it.isRated = isRated
        it.meetingDeliveryDoc = meetingDeliveryDoc
        it.webMeetingType = webMeetingType
        it.webMeetingUrl = webMeetingUrl
        it.sendToApprover = sendToApprover
        it.responseTimeOut = responseTimeOut
        it.isMeetingPast = isMeetingPast
    }

    /**
     * Leaves every field at its declared default; copy, convertFromEntity and the Parcel
     * constructor all start from it.
     */
    constructor()

    override fun describeContents() = 0

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one to one.
     * Adding, removing or reordering a field here needs the same change there, or every later
     * value is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(purpose)
        parcel.writeString(productName)
        parcel.writeString(productType)
        parcel.writeString(dataType)
        parcel.writeParcelable(mrReport, flags)
        parcel.writeStringList(drugName)
        parcel.writeString(entering)
        parcel.writeString(leaving)
        parcel.writeString(meetingStart)
        parcel.writeString(meetingId)
        parcel.writeString(meetingEnd)
        parcel.writeString(meetingMode)
        parcel.writeParcelable(mrInfo, flags)
        // writeValue stores the Boolean with a type tag, so the nullable flags can be written as
        // null; the non-null flags use it too, to match their readValue calls.
        parcel.writeValue(requiresResponse)
        parcel.writeValue(requiresReport)
        parcel.writeParcelable(drResponse, flags)
        parcel.writeParcelable(drInfo, flags)
        parcel.writeValue(isMiss)
        parcel.writeValue(isRated)
        parcel.writeValue(meetingDeliveryDoc)
        parcel.writeString(webMeetingType)
        parcel.writeString(webMeetingUrl)
        parcel.writeValue(sendToApprover)
        parcel.writeValue(responseTimeOut)
        parcel.writeValue(isMeetingPast)
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        purpose = parcel.readString()
        productName = parcel.readString()
        productType = parcel.readString()
        dataType = parcel.readString()
        mrReport = parcel.readParcelable(Mr::class.java.classLoader)
        drugName = parcel.createStringArrayList()
        entering = parcel.readString()
        leaving = parcel.readString()
        meetingStart = parcel.readString()
        meetingId = parcel.readString()
        meetingEnd = parcel.readString()
        meetingMode = parcel.readString()
        mrInfo = parcel.readParcelable(Mr::class.java.classLoader)
        // as? turns a written null into null for the nullable flags rather than throwing.
        requiresResponse = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // A hard as cast is used for requiresReport, isMiss, isRated and meetingDeliveryDoc.
        // writeToParcel always writes a non-null Boolean for these, so the cast holds for parcels
        // it produced; a null in that slot would throw.
        requiresReport = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        drResponse = parcel.readParcelable(RatingWebMeeting::class.java.classLoader)
        drInfo = parcel.readParcelable(DrInfo::class.java.classLoader)
        isMiss = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isRated = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        meetingDeliveryDoc = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        webMeetingType = parcel.readString()
        webMeetingUrl = parcel.readString()
        sendToApprover = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        responseTimeOut = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isMeetingPast = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    /**
     * Serves as CREATOR for unparcelling through createFromParcel and newArray, and also carries
     * the entity conversion.
     */
    class MeetingVisitorCreator: Parcelable.Creator<MeetingVisitor> {
        override fun createFromParcel(parcel: Parcel): MeetingVisitor {
            return MeetingVisitor(parcel);
        }

        override fun newArray(size: Int): Array<MeetingVisitor?> {
            return arrayOfNulls(size)
        }

        /**
         * Copies the entity's plain fields directly. Each nested entity is converted with that
         * type's own CREATOR.convertFromEntity, and only when it is present.
         */
        fun convertFromEntity(meetingVisitor: MeetingVisitorEntity): MeetingVisitor {
            return MeetingVisitor().apply {
                id = meetingVisitor.id
                purpose = meetingVisitor.purpose
                productName = meetingVisitor.productName
                productType = meetingVisitor.productType
                dataType = meetingVisitor.dataType
                drugName = meetingVisitor.drugName
                entering = meetingVisitor.entering
                leaving = meetingVisitor.leaving
                meetingStart = meetingVisitor.meetingStart
                meetingId = meetingVisitor.meetingId
                meetingEnd = meetingVisitor.meetingEnd
                meetingMode = meetingVisitor.meetingMode
                requiresResponse = meetingVisitor.requiresResponse
                requiresReport = meetingVisitor.requiresReport
                meetingDeliveryDoc = meetingVisitor.meetingDeliveryDoc
                // A nested entity that is null leaves its field null: an entity with no drInfo,
                // for example, yields a visit whose drInfo is null rather than an empty DrInfo.
                if (meetingVisitor.mrReport != null) {
                    mrReport = MrReport.CREATOR.convertFromEntity(meetingVisitor.mrReport!!)
                }
                if (meetingVisitor.mrInfo != null) {
                    mrInfo = Mr.CREATOR.convertFromEntity(meetingVisitor.mrInfo!!)
                }
                if (meetingVisitor.drResponse != null) {
                    drResponse = RatingWebMeeting.CREATOR.convertFromEntity(meetingVisitor.drResponse!!)
                }
                if (meetingVisitor.drInfo != null) {
                    drInfo = DrInfo.CREATOR.convertFromEntity(meetingVisitor.drInfo!!)
                }
                webMeetingType = meetingVisitor.webMeetingType
                webMeetingUrl = meetingVisitor.webMeetingUrl
                sendToApprover = meetingVisitor.sendToApprover
                responseTimeOut = meetingVisitor.responseTimeOut
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = MeetingVisitorCreator()
    }
}
