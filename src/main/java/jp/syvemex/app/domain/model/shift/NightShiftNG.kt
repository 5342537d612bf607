/*
 * Wraps a list of NightShiftNGItem entries together with the display, delete and add flags
 * inherited from SuggestionBase. It converts from the API ShiftNgResponse, to and from an Android
 * Parcel, and into a deep copy. createFromParcel reads back what writeToParcel wrote, in the same
 * order.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.data.repository.api.entity.shift.ShiftNgResponse

class NightShiftNG @JvmOverloads constructor(var shiftNGItems: ArrayList<NightShiftNGItem> = ArrayList()
) : SuggestionBase(), Parcelable, Cloneable {

    /**
     * The list is written first, followed by the display, delete and add flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many items to read.
        dest.writeInt(shiftNGItems.size)
        for (item in shiftNGItems) {
            dest.writeParcelable(item, flags)
        }
        super.writeToParcel(dest, flags)
    }

    public override fun clone(): NightShiftNG {
        val item = NightShiftNG()
        item.isDisplay = isDisplay
        item.delete = delete
        item.add = add
        item.shiftNGItems = ArrayList()
        for (ngItem in shiftNGItems) {
            // Each item is cloned, so the copy's entries can be edited without touching this
            // object's entries.
            item.shiftNGItems.add(ngItem.clone())
        }
        return item
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NightShiftNG> = object : Parcelable.Creator<NightShiftNG> {
            override fun createFromParcel(parcel: Parcel): NightShiftNG {
                val size = parcel.readInt()
                // Entries are added as read, without a null check
                val items = ArrayList<NightShiftNGItem?>(size)
                for (i in 0 until size) {
                    items.add(parcel.readParcelable<NightShiftNGItem>(NightShiftNG::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                val result = NightShiftNG(items as ArrayList<NightShiftNGItem>)
                // Read after the items, matching the point at which writeToParcel calls super.
                result.readFlags(parcel)
                return result
            }

            override fun newArray(size: Int): Array<NightShiftNG?> {
                return arrayOfNulls(size)
            }
        }

        fun convertFromEntity(entity: ShiftNgResponse): NightShiftNG {
            val item = NightShiftNG()
            // Missing flags in the entity default to false, and a null item list leaves
            // shiftNGItems empty.
            item.isDisplay = entity.isDisplay ?: false
            item.delete = (entity.delete ?: false)
            item.add = (entity.add ?: false)
            item.shiftNGItems = ArrayList()
            val shiftNGItems = entity.ShiftNGItems
            if (shiftNGItems != null) {
                for (ngItem in shiftNGItems) {
                    item.shiftNGItems.add(NightShiftNGItem.CREATOR.convertFromEntity(ngItem))
                }
            }
            return item
        }
    }
}
