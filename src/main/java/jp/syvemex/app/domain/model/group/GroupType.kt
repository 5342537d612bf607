/*
 * Represents four numeric group kinds as a sealed Parcelable hierarchy, where each subclass's
 * no-argument constructor fixes its code in the base value. That Int is the only parcelled state:
 * writeToParcel writes it, and each subclass's CREATOR reads it back through the base Parcel
 * constructor, so the parcelled code is kept rather than the subclass's fixed one. Equality and
 * hashing use only value, so instances with the same code compare equal whatever their class.
 * fromString maps text onto the subclasses by prefix.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable

sealed class GroupType(val value: Int): Parcelable {
    /**
     * Reads the single Int that writeToParcel wrote; subclasses reach it through their Parcel
     * constructors.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt())

    override fun describeContents() = 0
    /**
     * Any two GroupType instances are compared by code, e.g. two Official() both hold 0 and are
     * equal; a non-GroupType falls back to Any.equals identity, which is false here.
     */
    override fun equals(other: Any?) = (other as? GroupType)?.let { value == it.value } ?: super.equals(other)
    /**
     * The code itself serves as the hash, which keeps it consistent with equals.
     */
    override fun hashCode() = value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }

    companion object {
        const val OFFICIAL  = 0
        const val INSIDE    = 1
        const val OUTSIDE   = 2
        const val HANDLING  = 3

        // Matches by numeric code or name prefix; anything else is treated as Inside.
        fun fromString(type: String) = when {
            // Checks run top to bottom, so "20" or "OUTSIDE_A" gives Outside, while "1" or
            // "INSIDE" reaches the else branch.
            type.startsWith("0") || type.startsWith("OFFICIAL") -> Official()
            type.startsWith("2") || type.startsWith("OUTSIDE") -> Outside()
            type.startsWith("3") || type.startsWith("HANDLING") -> Handling()
            else -> Inside()
        }
    }
    class Official : GroupType {

        /**
         * Fixes the code at OFFICIAL; the Parcel constructor below keeps whatever code was written
         * instead.
         */
        constructor() : super(OFFICIAL)

        constructor(parcel: Parcel) : super(parcel)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
        }

        /**
         * Named CREATOR so Android's Parcelable lookup finds it on this subclass; Inside, Outside
         * and Handling repeat the same pattern.
         */
        companion object CREATOR : Parcelable.Creator<Official> {
            override fun createFromParcel(parcel: Parcel): Official {
                return Official(parcel)
            }

            override fun newArray(size: Int): Array<Official?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Inside : GroupType {

        constructor() : super(INSIDE)

        constructor(parcel: Parcel) : super(parcel)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Inside> {
            override fun createFromParcel(parcel: Parcel): Inside {
                return Inside(parcel)
            }

            override fun newArray(size: Int): Array<Inside?> {
                return arrayOfNulls(size)
            }
        }
    }
    class Outside : GroupType {

        constructor() : super(OUTSIDE)

        constructor(parcel: Parcel) : super(parcel)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Outside> {
            override fun createFromParcel(parcel: Parcel): Outside {
                return Outside(parcel)
            }

            override fun newArray(size: Int): Array<Outside?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Handling : GroupType {

        constructor() : super(HANDLING)

        constructor(parcel: Parcel) : super(parcel)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Handling> {
            override fun createFromParcel(parcel: Parcel): Handling {
                return Handling(parcel)
            }

            override fun newArray(size: Int): Array<Handling?> {
                return arrayOfNulls(size)
            }
        }
    }
}
