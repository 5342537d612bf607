/*
 * Holds one office user's meeting aspiration (names, office, status strings, attachments,
 * aspiration entries and offered meeting frames) as an Android Parcelable so it can be passed in
 * Intents or Bundles. Objects are built either from a MeetingAspirationEntity through
 * convertFromEntity, which also converts the nested attachment and frame entities, or rebuilt from
 * a Parcel by the secondary constructor that CREATOR calls. writeToParcel and that constructor
 * share one fixed field order, which differs from the declaration order, so any new field must be
 * added at the same position in both. hasFrameInOneYear is the only logic beyond copying values.
 */
package jp.syvemex.app.domain.model.meeting.frame

import android.os.Parcel
import android.os.Parcelable
import app.domain.helpers.CollectionUtils
import app.util.DateFormatter
import jp.syvemex.app.common.extension.copyList
import entity.AspirationEntity
import entity.MeetingAspirationEntity
import java.util.ArrayList

class MeetingAspiration () : Parcelable{

    /**
     * These three start as empty strings, but the parcel constructor and convertFromEntity both
     * overwrite them, so after a parcel round trip they are null whenever null was written.
     */
    var applyStatus: String? = ""
    var status: String? = ""
    var requestSubmit: String? = ""
    var userId: String? = null
    var officeId: String? = null
    var officeUserId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var firstNameKana: String? = null
    var lastNameKana: String? = null
    var officeName: String? = null
    var imageUrl: String? = null
    var title: String? = null
    var accountStatus: Int? = null
    var rule: String? = null
    var acceptRequest: Boolean? = null
    var hasMediator: Boolean? = null
    var jobType: String? = null
    var attachment: java.util.ArrayList<AspirationAttachment>? = null
    var aspirations: ArrayList<AspirationEntity>? = null
    var aspirationDetail: String? = null
    var meetingFrames: ArrayList<MeetingFrame>? = null
    var existedRoom: Boolean? = null
    var receivedMessage: Boolean? = null
    /**
     * Non-null with default 0; the parcel constructor reads it with a hard cast to Int, which
     * matches because writeToParcel writes this field as a non-null Int.
     */
    var qrInvitationFunctionRestriction: Int = 0
    var meetingMethod: String? = null
    var visitToSendDocument: Boolean = false

    /**
     * Returns true as soon as one frame's start lies inside the inclusive range from
     * DateFormatter.getOneYearBefore(now) to getOneYearAfter(now), and false for a null or empty
     * meetingFrames. A frame with a null start is compared as 0L, the epoch. If the helpers shift
     * by one year, then with now in March a frame starting eleven months later is counted, while
     * one starting thirteen months later is not.
     */
    fun hasFrameInOneYear() : Boolean{
        val now = DateFormatter.getNow()
        val oneYearBefore = DateFormatter.getOneYearBefore(now)
        val oneYearAfter = DateFormatter.getOneYearAfter(now)
        meetingFrames?.let {
            for(frame in it){
                val time = (frame.start?.time ?: 0L)
                if(oneYearBefore.time<= time && time<= oneYearAfter.time)  return true
            }
        }
        return false
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the wire format that the Parcel constructor reads back, so a
     * missing or reordered write shifts every later field. Nullable Int and Boolean values use
     * writeValue so that null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(officeId)
        parcel.writeString(officeUserId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(firstNameKana)
        parcel.writeString(lastNameKana)
        parcel.writeString(officeName)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeValue(accountStatus)
        parcel.writeString(rule)
        parcel.writeValue(acceptRequest)
        parcel.writeValue(hasMediator)
        parcel.writeString(jobType)
        parcel.writeTypedList(attachment)
        // Aspirations are written as a generic list through CollectionUtils.toList rather than as
        // a typed list, so the reader must use readList with AspirationEntity's class loader.
        parcel.writeList(aspirations?.let { CollectionUtils.toList(it) })
        parcel.writeString(aspirationDetail)
        parcel.writeTypedList(meetingFrames)
        parcel.writeValue(existedRoom)
        parcel.writeValue(receivedMessage)
        parcel.writeValue(qrInvitationFunctionRestriction)
        parcel.writeString(meetingMethod)
        parcel.writeString(applyStatus)
        parcel.writeString(status)
        parcel.writeString(requestSubmit)
        parcel.writeValue(visitToSendDocument)
    }

    companion object CREATOR : Parcelable.Creator<MeetingAspiration> {
        override fun createFromParcel(parcel: Parcel): MeetingAspiration {
            return MeetingAspiration(parcel)
        }

        override fun newArray(size: Int): Array<MeetingAspiration?> {
            return arrayOfNulls(size)
        }

        /**
         * Copies every field from the entity, converting attachments and meeting frames element by
         * element. Null lists stay null, and a null visitToSendDocument becomes false.
         */
        fun convertFromEntity(entity: MeetingAspirationEntity): MeetingAspiration {
            val aspiration = MeetingAspiration()
            aspiration.userId = entity.userId
            aspiration.officeId = entity.officeId
            aspiration.officeUserId = entity.officeUserId
            aspiration.firstName = entity.firstName
            aspiration.lastName = entity.lastName
            aspiration.firstNameKana = entity.firstNameKana
            aspiration.lastNameKana = entity.lastNameKana
            aspiration.officeName = entity.officeName
            aspiration.imageUrl = entity.imageUrl
            aspiration.title = entity.title
            aspiration.accountStatus = entity.accountStatus
            aspiration.rule = entity.rule
            aspiration.acceptRequest = entity.acceptRequest
            aspiration.hasMediator = entity.hasMediator
            aspiration.jobType = entity.jobType
            aspiration.attachment = entity.attachment?.let { AspirationAttachment.convertListEntity(it) }
            aspiration.aspirations = entity.aspirations
            aspiration.aspirationDetail = entity.aspirationDetail
            aspiration.meetingFrames = entity.meetingFrames?.let { MeetingFrame.convertListEntity(it) }
            aspiration.existedRoom = entity.existedRoom
            aspiration.receivedMessage = entity.receivedMessage
            aspiration.qrInvitationFunctionRestriction = entity.qrInvitationFunctionRestriction
            aspiration.meetingMethod = entity.meetingMethod
            aspiration.applyStatus = entity.applyStatus
            aspiration.status = entity.status
            aspiration.requestSubmit = entity.requestSubmit
            aspiration.visitToSendDocument = entity.visitToSendDocument ?: false
            return aspiration
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; readString returns null for
     * a string that was written as null.
     */
    constructor(parcel: Parcel) : this(){
        userId = parcel.readString()
        officeId = parcel.readString()
        officeUserId = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
        firstNameKana = parcel.readString()
        lastNameKana = parcel.readString()
        officeName = parcel.readString()
        imageUrl = parcel.readString()
        title = parcel.readString()
        accountStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        rule = parcel.readString()
        // A safe cast: if acceptRequest was null when written, readValue returns null and it
        // stays null. The same holds for hasMediator, existedRoom and receivedMessage.
        acceptRequest = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        hasMediator = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        jobType = parcel.readString()
        // createTypedArrayList returns null when the list was written as null, so attachment and
        // meetingFrames keep a null state across the parcel.
        attachment = parcel.createTypedArrayList(AspirationAttachment.CREATOR)
        // The reader always starts from a new empty ArrayList, so a list written as null yields no
        // elements before copyList runs.
        ArrayList<AspirationEntity>().let {
            parcel.readList(it, AspirationEntity::class.java.classLoader)
            aspirations = copyList(it)
        }
        aspirationDetail = parcel.readString()
        meetingFrames = parcel.createTypedArrayList(MeetingFrame.CREATOR)
        existedRoom = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        receivedMessage = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        qrInvitationFunctionRestriction = parcel.readValue(Int::class.java.classLoader) as Int
        meetingMethod = parcel.readString()
        applyStatus = parcel.readString()
        status = parcel.readString()
        requestSubmit = parcel.readString()
        // The non-null cast matches the non-null Boolean that writeToParcel writes for this field.
        visitToSendDocument = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }
}
