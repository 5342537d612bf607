/*
 * Carries a group's id, name and description as nullable strings, which Gson fills from the
 * matching keys and which move between Android components as a Parcelable.
 */
package jp.syvemex.app.domain.model.group.handling

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GroupHandling(): Parcelable {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("description")
    var description: String? = null

    /**
     * The read order must match writeToParcel, because the parcel returns the strings by position,
     * not by name.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        description = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null field is written as a null string and reads back as null.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "\nGroupHandling(id=$id, name=$name, description=$description )"
    }

    companion object CREATOR : Parcelable.Creator<GroupHandling> {
        override fun createFromParcel(parcel: Parcel): GroupHandling = GroupHandling(parcel)
        override fun newArray(size: Int): Array<GroupHandling?> = arrayOfNulls(size)
    }
}
