/*
 * Holds a recipient's isDr flag with optional Staff and Mr details, built from a StaffRecipients
 * DTO by convertFromDto. Only isDr goes through a Parcel, so dr and mr come back null after
 * unparcelling.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable
import app.article.StaffRecipients
import jp.syvemex.app.domain.model.Mr
import jp.syvemex.app.domain.model.Staff

class GroupUserInfo(): Parcelable {

    var isDr: Boolean? = null
    var dr: Staff? = null
    var mr: Mr? = null

    companion object CREATOR: Parcelable.Creator<GroupUserInfo> {
        fun convertFromDto(dto: StaffRecipients): GroupUserInfo = GroupUserInfo().also {
            it.isDr = dto.isDr
            dto.dr?.apply { it.dr = Staff.convertFromEntity(this) }
            // mr is set only when both dto.mr and its mrData are non-null.
            dto.mr?.mrData?.apply { it.mr = Mr.convertFromEntity(this) }
        }

        override fun createFromParcel(parcel: Parcel): GroupUserInfo {
            return GroupUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<GroupUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags the boxed Boolean, so a null flag survives the round trip and is read
        // back with as?.
        parcel.writeValue(isDr)
    }

    constructor(parcel: Parcel) : this() {
        isDr = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }
}
