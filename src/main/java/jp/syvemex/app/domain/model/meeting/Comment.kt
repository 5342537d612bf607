/*
 * Carries one meeting comment: the author's office and user ids, the text, its creation time and
 * the author's AttendeeType. Instances come from a CommentEntity through convertFromEntity and
 * move between components as Parcelables. The three strings are written as strings, while the Date
 * and the AttendeeType go through Java serialization.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.meeting.dto.CommentEntity
import app.meeting.model.AttendeeType
import java.util.Date

class Comment() : Parcelable {
    var officeId: String? = null
    var userId: String? = null
    var comment: String? = null
    var created: Date? = null
    var userType: AttendeeType? = null

    /**
     * Read order mirrors writeToParcel: officeId, userId, comment, created, then userType.
     */
    constructor(source: Parcel) : this() {
        officeId = source.readString()
        userId = source.readString()
        comment = source.readString()
        // readSerializable returns null for a value written as null, so both created and userType
        // may be null here.
        created = source.readSerializable() as Date?
        userType = source.readSerializable() as AttendeeType?
    }

    /**
     * userType comes before comment in this parameter list but after it in the parcel order.
     * convertFromEntity passes named arguments, which avoids mixing up the two orders.
     */
    constructor(officeId: String?, userId: String?, userType: AttendeeType?, comment: String?, created: Date?) : this() {
        this.officeId = officeId
        this.userId = userId
        this.userType = userType
        this.comment = comment
        this.created = created
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(officeId)
        parcel.writeString(userId)
        parcel.writeString(comment)
        parcel.writeSerializable(created)
        // Passing userType to writeSerializable requires AttendeeType to be Serializable.
        parcel.writeSerializable(userType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun convertFromEntity(entity: CommentEntity): Comment {
            return Comment(
                officeId = entity.officeId, userId = entity.userId, userType = entity.userType, comment = entity.comment, created = entity.created
            )
        }
    }

}
