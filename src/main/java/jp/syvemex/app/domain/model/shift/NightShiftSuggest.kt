/*
 * Bundles night-shift suggestion items with the isDisplay, delete and add flags, built from a
 * ShiftSuggestResponse and passed through Parcels or clones. The Parcel layout is the item count,
 * each item as a Parcelable, then what super.writeToParcel writes. ParcelCreator reads it back in
 * that order, ending with readFlags, and the companion exposes it as the static CREATOR field.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.data.repository.api.entity.shift.ShiftSuggestResponse

class NightShiftSuggest(var shiftSuggestItems: ArrayList<NightShiftSuggestItem> = ArrayList()) : SuggestionBase(), Parcelable, Cloneable {

    /**
     * The item count and the items are written, followed by the display, delete and add flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(shiftSuggestItems.size)
        for (value in shiftSuggestItems) {
            dest.writeParcelable(value, flags)
        }
        super.writeToParcel(dest, flags)
    }

    /**
     * Copies the list deeply, replacing each item with its clone(). Adding, removing or
     * reassigning items in the clone leaves the original list untouched.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun clone(): NightShiftSuggest {
        val clone = NightShiftSuggest()

        clone.isDisplay = isDisplay
        clone.delete = delete
        clone.add = add

        clone.shiftSuggestItems = ArrayList()
        for (value: NightShiftSuggestItem in shiftSuggestItems) {
            clone.shiftSuggestItems.add(value.clone())
        }

        return clone
    }

    /**
     * Parcel向け処理クラス
     */
    class ParcelCreator : Parcelable.Creator<NightShiftSuggest> {
        override fun createFromParcel(parcel: Parcel): NightShiftSuggest {
            // The count written first sizes the list. Each readParcelable result is forced
            // non-null with !!, so a null entry throws NullPointerException.
            val size = parcel.readInt()
            val shiftSuggestItems = ArrayList<NightShiftSuggestItem>(size)
            for (i in 0 until size) {
                shiftSuggestItems.add(parcel.readParcelable(NightShiftSuggest::class.java.classLoader)!!)
            }

            val suggest = NightShiftSuggest(shiftSuggestItems)
            // This must run after the item loop because super.writeToParcel writes the flags after
            // the items.
            suggest.readFlags(parcel)
            return suggest
        }

        override fun newArray(size: Int): Array<NightShiftSuggest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parcel格納処理クラス
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NightShiftSuggest> = ParcelCreator()

        fun convertFromEntity(entity: ShiftSuggestResponse): NightShiftSuggest {
            val model = NightShiftSuggest()

            // Missing flags default to false, and a null item list yields an empty list. For
            // example, a response with only add = true gives isDisplay false, delete false, add
            // true and no items.
            model.isDisplay = entity.isDisplay ?:false
            model.delete = entity.delete ?:false
            model.add = entity.add ?:false

            model.shiftSuggestItems = ArrayList()
            entity.shiftSuggestItems?.forEach { value ->
                model.shiftSuggestItems.add(NightShiftSuggestItem.convertFromEntity(entity = value))
            }

            return model
        }
    }
}
