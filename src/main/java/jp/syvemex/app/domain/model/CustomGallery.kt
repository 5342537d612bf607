/*
 * Describes one gallery item, holding its path, selection state, choice index, scale, x and y
 * position, and id. Equality and hashing look only at the path, selection and choice index. The
 * Parcel carries all seven fields, in the same order for writing and reading.
 */
package jp.syvemex.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.constants.HashHelper

class CustomGallery : Parcelable {
    /**
     * The no-arg constructor leaves this unset, and reading it before assignment throws
     * UninitializedPropertyAccessException, which equals, hashCode and writeToParcel would all
     * hit.
     */
    lateinit var sdCardPath: String
    var isSelected: Boolean = false
    var indexChoice: Int = 0
    var scale = 1f
    var x = 0f
    var y = 0f
    var id: Long = 0L

    constructor()

    constructor(parcel: Parcel) : this() {
        // A null string in the Parcel becomes an empty path, so the lateinit path is always set
        // after unparcelling.
        sdCardPath = parcel.readString() ?: ""
        isSelected = parcel.readByte() != 0.toByte();
        indexChoice = parcel.readInt();
        scale = parcel.readFloat()
        x = parcel.readFloat()
        y = parcel.readFloat()
        id = parcel.readLong()
    }

    /**
     * Does not call the no-arg constructor, and x, y and id keep their default values of 0.
     */
    constructor(sdCardPath: String, isSelected: Boolean) {
        this.sdCardPath = sdCardPath
        this.isSelected = isSelected
        indexChoice = 0
        scale = 1f
    }

    constructor(sdCardPath: String, isSelected: Boolean, indexChoice: Int) : this(sdCardPath, isSelected) {
        this.indexChoice = indexChoice
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Scale, x, y and id are ignored, so two items with the same path, selection and index compare
     * equal even at different positions.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CustomGallery) {
            return isSelected == other.isSelected
                    && sdCardPath == other.sdCardPath
                    && indexChoice == other.indexChoice;
        }
        return false;
    }

    override fun hashCode(): Int {
        var result = sdCardPath.hashCode()
        result = result * HashHelper.hashMultiplier() + isSelected.hashCode()
        result = result * HashHelper.hashMultiplier() + indexChoice
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a String, a Byte, an Int, three Floats and a Long, and the Parcel constructor
        // must read them back in exactly this order.
        parcel.writeString(sdCardPath)
        parcel.writeByte((if (isSelected) 1 else 0).toByte())
        parcel.writeInt(indexChoice)
        parcel.writeFloat(scale)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<CustomGallery> {
        override fun createFromParcel(parcel: Parcel): CustomGallery {
            return CustomGallery(parcel)
        }

        override fun newArray(size: Int): Array<CustomGallery?> {
            return arrayOfNulls(size)
        }
    }
}
