/*
 * Carries a rating of a web meeting and can be passed between Android components as a Parcelable.
 * The parcel constructor must read fields in exactly the order writeToParcel writes them. The two
 * converters on the companion map to and from the MeetingRating data object.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.meeting.dto.MeetingRating
import jp.syvemex.app.common.extension.toArrayList

class RatingWebMeeting() : Parcelable {

    var webMeetingId: String? = null // ID Cuộc họp
    var createdDate: String? = null // Ngày tạo đánh giá
    var skippedResponse: Boolean = false
    var rating: Int? = null // Điểm đánh giá của bạn
    var propriety: String? = null
    var comment: String? = "" // Nhập ý kiến của bạn
    var meetingMemo: String? = ""
    var proprietyDetailIds: ArrayList<String> = ArrayList()
    var visibleForMr: Boolean = false // Bạn có đồng ý cho công ty nhìn thấy câu trả lời của bạn đối với họ không?

    /**
     * Restores a parcel written by writeToParcel; changing the field order on one side without the
     * other would misread every later field.
     */
    constructor(parcel: Parcel) : this() {
        webMeetingId = parcel.readString()
        createdDate = parcel.readString()
        // The Boolean was written boxed with writeValue, so it is read back the same way and cast
        // to a non-null Boolean.
        skippedResponse = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        // writeValue also records null, so a missing rating comes back as null.
        rating = parcel.readValue(Int::class.java.classLoader) as Int?
        propriety = parcel.readString()
        comment = parcel.readString()
        meetingMemo = parcel.readString()
        // Fills the existing list in place instead of replacing it.
        parcel.readStringList(proprietyDetailIds)
        visibleForMr = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(webMeetingId)
        parcel.writeString(createdDate)
        parcel.writeValue(skippedResponse)
        parcel.writeValue(rating)
        parcel.writeString(propriety)
        parcel.writeString(comment)
        parcel.writeString(meetingMemo)
        parcel.writeStringList(proprietyDetailIds)
        parcel.writeValue(visibleForMr)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion as the CREATOR field to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<RatingWebMeeting> {
        override fun createFromParcel(parcel: Parcel): RatingWebMeeting {
            return RatingWebMeeting(parcel)
        }

        override fun newArray(size: Int): Array<RatingWebMeeting?> {
            return arrayOfNulls(size)
        }

        fun convertFromEntity(entity: MeetingRating): RatingWebMeeting {
            return RatingWebMeeting().apply {
                webMeetingId = entity.webMeetingId
                createdDate = entity.createdDate
                skippedResponse = entity.skippedResponse
                rating = entity.rating
                propriety = entity.propriety
                comment = entity.comment
                meetingMemo = entity.meetingMemo
                // A null id list from the source becomes an empty list, keeping the field
                // non-null.
                proprietyDetailIds = entity.proprietyDetailIds?.toArrayList() ?: ArrayList()
                visibleForMr = entity.visibleForMr
            }
        }

        /**
         * A null argument still yields a MeetingRating: its strings and ids are null and both
         * flags fall back to false.
         */
        fun convertToEntity(taskResponseWebMeeting: RatingWebMeeting?): MeetingRating {
            return MeetingRating().apply {
                webMeetingId = taskResponseWebMeeting?.webMeetingId
                createdDate = taskResponseWebMeeting?.createdDate
                skippedResponse = taskResponseWebMeeting?.skippedResponse ?: false
                rating = taskResponseWebMeeting?.rating
                propriety = taskResponseWebMeeting?.propriety
                comment = taskResponseWebMeeting?.comment
                proprietyDetailIds = taskResponseWebMeeting?.proprietyDetailIds
                meetingMemo = taskResponseWebMeeting?.meetingMemo
                visibleForMr = taskResponseWebMeeting?.visibleForMr ?: false
            }
        }
    }
}
