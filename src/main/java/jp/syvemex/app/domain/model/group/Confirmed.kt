/*
 * A User subclass naming someone who confirmed a comment; a Comment keeps one as its first
 * confirmer. Two Confirmed values are equal when their officeUserId matches, and any other
 * comparison falls back to User equality.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.domain.model.User

class Confirmed : User {

    constructor() {
    }

    constructor(parcel: Parcel) : super(parcel)

    constructor(officeUserId: String) : super(officeUserId)

    class ConfirmedCreator : Parcelable.Creator<Confirmed?> {
        override fun createFromParcel(parcel: Parcel): Confirmed? {
            // Rebuilds through the Parcel constructor, which leaves all reading to User.
            return Confirmed(parcel)
        }

        override fun newArray(size: Int): Array<Confirmed?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other is Confirmed) { // otherが自分と同じConfirmedだったら同値判定時に対象のidのみで評価
            if (officeUserId != other.officeUserId) return false
            return true
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashes officeUserId, or 0 when it is null, matching the id-only equality between
        // Confirmed values.
        return officeUserId?.hashCode() ?: 0
    }

    companion object {
        @JvmField
        val CREATOR = ConfirmedCreator()
    }
}
