/*
 * Holds a filter option as a name and value pair that can travel through a Parcel or be built from
 * a FilterItem, with value serving as its identity. The Parcel constructor reads the two strings
 * in the order writeToParcel writes them, turning nulls into empty strings.
 */
package jp.syvemex.app.presentation.model

import android.os.Parcel
import android.os.Parcelable
import app.filter.FilterItem

data class WLType(var name:String="",var value:String="") :WLFilter(){
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Equality ignores name, so two instances with the same value are equal even with different
     * labels; hashCode hashes value alone to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is WLType){
            this.value  == other.value
        }else{
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<WLType> {
        fun convertFromEntity(entity: FilterItem) : WLType{
            val filterItem = WLType()
            filterItem.value = entity.id ?: ""
            filterItem.name = entity.name ?: ""
            return filterItem
        }

        override fun createFromParcel(parcel: Parcel): WLType {
            return WLType(parcel)
        }

        override fun newArray(size: Int): Array<WLType?> {
            return arrayOfNulls(size)
        }


    }

    override val idValue: String
        get() = value

    override val titleValue: String
        get() = name

    override val isAllItem: Boolean
        get() = "すべて" == name
}
