/*
 * Carries the nullable user list that Gson maps from the "users" key, and parcels it as a typed
 * list so it can move between Android components.
 */
package jp.syvemex.app.domain.model.group.handling

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EmailHandlingModel(): Parcelable {
    @SerializedName("users")
    var users: ArrayList<UserHandlingEntity>? = null

    constructor(parcel: Parcel) : this() {
        // Builds each element with the CREATOR of UserHandlingEntity, and a null list written by
        // writeTypedList reads back as null.
        users = parcel.createTypedArrayList(UserHandlingEntity)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(users)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "\nEmailHandlingModel(users=$users)"
    }

    companion object CREATOR : Parcelable.Creator<EmailHandlingModel> {
        override fun createFromParcel(parcel: Parcel): EmailHandlingModel = EmailHandlingModel(parcel)
        override fun newArray(size: Int): Array<EmailHandlingModel?> = arrayOfNulls(size)
    }
}
