/*
 * Holds a meeting search condition made of four text filters and one flag, and passes it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order. equals and hashCode both cover all five fields.
 */
package jp.syvemex.app.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class SearchMrWaitMeetingCondition(
    var keyWord: String = "",
    var industryId: String = "",
    var jobTypeId: String = "",
    var industryName: String = "",
    var isMrShareInfoStatus: Boolean = false
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. A null string comes back as empty,
     * and any nonzero byte comes back as true.
     */
    constructor(`in`: Parcel) : this(
        `in`.readString() ?: "",
        `in`.readString() ?: "",
        `in`.readString() ?: "",
        `in`.readString() ?: "",
        `in`.readByte().toInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyWord)
        dest.writeString(industryId)
        dest.writeString(jobTypeId)
        dest.writeString(industryName)
        dest.writeByte((if (isMrShareInfoStatus) 1 else 0).toByte())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        val that = other as SearchMrWaitMeetingCondition
        if (keyWord != that.keyWord) return false
        if (industryId != that.industryId) return false
        if (jobTypeId != that.jobTypeId) return false
        if (industryName != that.industryName) return false
        return isMrShareInfoStatus == that.isMrShareInfoStatus
    }

    /**
     * Folds the fields with multiplier 31 in the same order equals checks them. With all strings
     * empty and the flag false, each string step adds 0, so the result is false's hash, 1237.
     */
    override fun hashCode(): Int {
        var result = keyWord.hashCode()
        result = 31 * result + industryId.hashCode()
        result = 31 * result + jobTypeId.hashCode()
        result = 31 * result + industryName.hashCode()
        result = 31 * result + isMrShareInfoStatus.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<SearchMrWaitMeetingCondition> {
        override fun createFromParcel(parcel: Parcel): SearchMrWaitMeetingCondition {
            return SearchMrWaitMeetingCondition(parcel)
        }

        override fun newArray(size: Int): Array<SearchMrWaitMeetingCondition?> {
            return arrayOfNulls(size)
        }
    }
}
