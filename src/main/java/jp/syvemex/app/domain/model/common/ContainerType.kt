/*
 * Tags a container as Article (0), Group (1) or Chat (2) and parcels it as a single int. Each
 * subclass has its own CREATOR, so the subclass rebuilt from a parcel is the one whose CREATOR
 * reads it. Its value comes from the int read back, not from the subclass default.
 */
package jp.syvemex.app.domain.model.common

import android.os.Parcel
import android.os.Parcelable

sealed class ContainerType(var value: Int) : Parcelable {
    /**
     * Every subclass's parcel constructor calls this; it reads back the one int that writeToParcel
     * stores.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt())

    class Article : ContainerType {
        constructor() : super(0)

        constructor(parcel: Parcel) : super(parcel)

        companion object CREATOR : Parcelable.Creator<ContainerType> {
            override fun createFromParcel(parcel: Parcel): ContainerType {
                return Article(parcel)
            }

            override fun newArray(size: Int): Array<ContainerType?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Group : ContainerType {
        constructor() : super(1)

        constructor(parcel: Parcel) : super(parcel)

        companion object CREATOR : Parcelable.Creator<ContainerType> {
            override fun createFromParcel(parcel: Parcel): ContainerType {
                return Group(parcel)
            }

            override fun newArray(size: Int): Array<ContainerType?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Chat : ContainerType {
        constructor() : super(2)

        constructor(parcel: Parcel) : super(parcel)

        companion object CREATOR : Parcelable.Creator<ContainerType> {
            override fun createFromParcel(parcel: Parcel): ContainerType {
                return Chat(parcel)
            }

            override fun newArray(size: Int): Array<ContainerType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the number is written, not the subclass. The reader must pick the matching CREATOR,
        // as writeParcelable does by recording the class name.
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }
}
