/*
 * Supplies three Boolean flags shared by suggestion models, along with their parcelling and a
 * field-by-field clone. Subclasses reuse writeToParcel and readFlags, so the flag layout is
 * defined in one place.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable

open class SuggestionBase() :Parcelable,Cloneable{


    var isDisplay = false
    var delete = false
    var add = false

    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeValue stores each Boolean with a type tag. That is why readFlags reads it back with
        // readValue and a cast to Boolean.
        writeValue(isDisplay)
        writeValue(delete)
        writeValue(add)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone copies the three flags. Subclasses that hold lists override clone to copy
        // those lists themselves.
        return super.clone()
    }

    companion object CREATOR : Parcelable.Creator<SuggestionBase> {
        override fun createFromParcel(parcel: Parcel): SuggestionBase {
            return SuggestionBase(parcel)
        }

        override fun newArray(size: Int): Array<SuggestionBase?> =arrayOfNulls(size)
    }

    constructor(parcel: Parcel) : this() {
        readFlags(parcel)
    }

    /** Reads the three flags as writeToParcel writes them; subclasses call it after their items. */
    fun readFlags(parcel: Parcel) {
        isDisplay = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        delete = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        add = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }


}
