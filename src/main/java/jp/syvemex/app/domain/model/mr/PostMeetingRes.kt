/*
 * Holds a meeting request's fields, with nested Mr and Dr id holders and a list of CandidacyTimes
 * start/end pairs, and moves the whole graph through an Android Parcel. writeToParcel and the
 * Parcel constructor walk the fields in one fixed order, and each nested type is rebuilt through
 * its own CREATOR. CandidacyTimesCreator also builds time pairs from string-based entities.
 */
package jp.syvemex.app.domain.model.mr

import android.os.Parcel
import android.os.Parcelable

import app.util.DateFormatter

import app.meeting4.CandidacyTimeEntity

import java.util.Date

class PostMeetingRes() : Parcelable {

    var comment: String? = null
    var commentPartner: String? = null
    var orgRequestId: String? = null
    var place: String? = null
    var purpose: String? = null
    var purposeDrugIds: List<String>? = ArrayList()
    var purposeProduct: String? = null
    var requestFrom: Int? = 0
    var candidacyTimes: List<CandidacyTimes>? = null
    var mediator: String? = null
    var mediatorOfficeId: String? = null
    var mr: Mr? = null
    var dr: Dr? = null
    var visitNumber: Int? = null
    var meetingMode: Int? = null
    var phoneNo: String? = null
    /**
     * Defaults to "1", and the Parcel constructor falls back to the same value if the parcel holds
     * null, so this field is never null.
     */
    var inputMode: String = "1"
    var webMeetingType: String? = null
    var webMeetingUrl: String? = null
    var requestId: String? = null
    var purposeName: String? = null
    var requestFromMr: Int = 0
    var titlePresentation: String? = null
    /**
     * Starts true for new instances, but an instance rebuilt from a parcel takes false whenever
     * the value read is not exactly true.
     */
    var isServeLunch: Boolean = true


    /**
     * Two strings, written and read in the same order; swapping either pair of calls would put the
     * office id into the user id.
     */
    class Mr() : Parcelable {

        var mrOfficeId: String? = null
        var mrUserId: String? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mrOfficeId)
            parcel.writeString(mrUserId)
        }

        constructor(parcel: Parcel) : this() {
            mrOfficeId = parcel.readString()
            mrUserId = parcel.readString()
        }

        class MrCreator : Parcelable.Creator<Mr> {
            override fun createFromParcel(parcel: Parcel): Mr {
                return Mr(parcel)
            }

            override fun newArray(size: Int): Array<Mr?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR = MrCreator()
        }
    }

    class Dr() : Parcelable {

        var drOfficeId: String? = null
        var drUserId: String? = null
        var drOfficeUserId: String? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(drOfficeId)
            parcel.writeString(drUserId)
            parcel.writeString(drOfficeUserId)
        }

        constructor(parcel: Parcel) : this() {
            drOfficeId = parcel.readString()
            drUserId = parcel.readString()
            drOfficeUserId = parcel.readString()
        }

        class DrCreator : Parcelable.Creator<Dr> {
            override fun createFromParcel(parcel: Parcel): Dr {
                return Dr(parcel)
            }

            override fun newArray(size: Int): Array<Dr?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR = DrCreator()
        }

    }

    /**
     * Dates travel through writeSerializable, so a null start or end is written and read back as
     * null. Both constructor parameters default to null, which lets the Parcel constructor and
     * convertFromEntity start from an empty pair.
     */
    class CandidacyTimes(

            var startTime: Date? = null,

            var endTime: Date? = null

    ) : Parcelable {


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(startTime)
            parcel.writeSerializable(endTime)
        }

        constructor(parcel: Parcel) : this() {
            startTime = parcel.readSerializable() as Date?
            endTime = parcel.readSerializable() as Date?
        }

        class CandidacyTimesCreator : Parcelable.Creator<CandidacyTimes> {
            override fun createFromParcel(parcel: Parcel): CandidacyTimes {
                return CandidacyTimes(parcel)
            }

            override fun newArray(size: Int): Array<CandidacyTimes?> {
                return arrayOfNulls(size)
            }

            /**
             * Each time string is parsed by calling DateFormatter.createDateFormat() once per
             * field, so the entity's strings must match that formatter's pattern.
             */
            fun convertFromEntity(entity: CandidacyTimeEntity): CandidacyTimes {
                val result = CandidacyTimes()
                result.startTime = DateFormatter.createDateFormat().parse(entity.startTime)
                result.endTime = DateFormatter.createDateFormat().parse(entity.endTime)
                return result
            }
        }

        companion object {

            @JvmField
            val CREATOR = CandidacyTimesCreator()
        }

    }

    /**
     * Replaces a null purposeDrugIds with an empty list. This is needed after unparceling because
     * createStringArrayList returns null when a null list was written, even though the field
     * starts as an empty list.
     */
    fun fakeDataIsNull() {

        if (purposeDrugIds == null) {
            purposeDrugIds = ArrayList<String>()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here has a matching read at the same position in the Parcel constructor below.
     * Adding, removing or reordering a field on one side only shifts every later read onto the
     * wrong data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment)
        parcel.writeString(commentPartner)
        parcel.writeString(orgRequestId)
        parcel.writeString(place)
        parcel.writeString(purpose)
        parcel.writeStringList(purposeDrugIds)
        parcel.writeString(purposeProduct)
        // writeValue tags the value with its type, so a null Int is stored and later read back as
        // null rather than zero.
        parcel.writeValue(requestFrom)
        // writeTypedList writes each CandidacyTimes through its own writeToParcel, and a null list
        // comes back as null from createTypedArrayList.
        parcel.writeTypedList(candidacyTimes)
        parcel.writeString(mediator)
        parcel.writeString(mediatorOfficeId)
        // writeParcelable stores the class name ahead of the contents, which readParcelable
        // resolves with the given class loader; a null mr or dr is written and read back as null.
        parcel.writeParcelable(mr, flags)
        parcel.writeParcelable(dr, flags)
        parcel.writeValue(visitNumber)
        parcel.writeValue(meetingMode)
        parcel.writeString(phoneNo)
        parcel.writeString(inputMode)
        parcel.writeString(webMeetingType)
        parcel.writeString(webMeetingUrl)
        parcel.writeString(requestId)
        parcel.writeString(purposeName)
        parcel.writeInt(requestFromMr)
        parcel.writeString(titlePresentation)
        parcel.writeValue(isServeLunch)
    }

    constructor(parcel: Parcel) : this() {
        comment = parcel.readString()
        commentPartner = parcel.readString()
        orgRequestId = parcel.readString()
        place = parcel.readString()
        purpose = parcel.readString()
        purposeDrugIds = parcel.createStringArrayList()
        purposeProduct = parcel.readString()
        requestFrom = parcel.readValue(Int::class.java.classLoader) as? Int
        candidacyTimes = parcel.createTypedArrayList(CandidacyTimes.CREATOR)
        mediator = parcel.readString()
        mediatorOfficeId = parcel.readString()
        mr = parcel.readParcelable(Mr::class.java.classLoader)
        dr = parcel.readParcelable(Dr::class.java.classLoader)
        visitNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        meetingMode = parcel.readValue(Int::class.java.classLoader) as? Int
        phoneNo = parcel.readString()
        inputMode = parcel.readString() ?: "1"
        webMeetingType = parcel.readString()
        webMeetingUrl = parcel.readString()
        requestId = parcel.readString()
        purposeName = parcel.readString()
        requestFromMr = parcel.readInt()
        titlePresentation = parcel.readString()
        isServeLunch = (parcel.readValue(Boolean::class.java.classLoader) as? Boolean) == true
    }

    class PostMeetingResCreator : Parcelable.Creator<PostMeetingRes> {
        override fun createFromParcel(parcel: Parcel): PostMeetingRes {
            return PostMeetingRes(parcel)
        }

        override fun newArray(size: Int): Array<PostMeetingRes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = PostMeetingResCreator()
    }
}
