/*
 * Holds one night-shift suggestion entry (id, date, deleted flag); NightShiftSuggest carries lists
 * of these. It converts the entry to and from the API entity ShiftSuggestItem, Android Parcels and
 * copies. On the entity side the date is a string in the ISO_8601_DATE_FORMAT resource, and here
 * it is a Date. writeToParcel and the Parcel constructor share one field order, and equals and
 * hashCode use the same three fields.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import app.model.base.ShiftItem
import app.constants.HashHelper
import jp.syvemex.app.R
import jp.syvemex.app.data.repository.api.entity.shift.ShiftSuggestItem
import app.util.AppEnvironment
import app.util.DateFormatter
import java.util.Date

class NightShiftSuggestItem : ShiftItem, Parcelable, Cloneable {
    var id: String? = null
    var date: Date? = null
    var deletedFlag: Boolean? = null

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Only another NightShiftSuggestItem is compared field by field; any other object goes to
        // the inherited equals.
        if (other is NightShiftSuggestItem) {
            if (id != other.id) {
                return false
            } else if (date != other.date) {
                return false
            } else if (deletedFlag != other.deletedFlag) {
                return false
            }

            return true
        }

        return super.equals(other)
    }

    /**
     * Adds each field's hash (0 for null) and multiplies by helper.multiplier() between fields, in
     * declaration order. With only deletedFlag = false set, the result is 1237, because the last
     * field is never multiplied; an all-null item gives 0.
     */
    override fun hashCode(): Int {
        var hash = 0
        val helper = HashHelper

        hash += if (id != null) {
            id!!.hashCode()
        } else {
            0
        }

        hash *= helper.multiplier()
        hash += if (date != null) {
            date!!.hashCode()
        } else {
            0
        }

        hash *= helper.multiplier()
        hash += if (deletedFlag != null) {
            deletedFlag!!.hashCode()
        } else {
            0
        }

        return hash
    }

    /**
     * The order id, date, deletedFlag must match the Parcel constructor. writeValue and
     * writeString accept null, so unset fields come back null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(date)
        parcel.writeValue(deletedFlag)
    }

    /**
     * The new item gets the same references, so its Date object is shared with the original.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun clone(): NightShiftSuggestItem {
        val clone = NightShiftSuggestItem()

        clone.id = id
        clone.date = date
        clone.deletedFlag = deletedFlag

        return clone
    }

    /**
     * Parcel向け処理クラス
     */
    companion object CREATOR : Parcelable.Creator<NightShiftSuggestItem> {
        fun convertFromEntity(entity: ShiftSuggestItem): NightShiftSuggestItem {
            val model = NightShiftSuggestItem()

            model.id = entity.id
            // A null or empty date string skips parsing and leaves model.date null.
            if (entity.date?.isNotEmpty() == true) {
                model.date = DateFormatter.parse(entity.date!!,
                        AppEnvironment.getString(R.string.ISO_8601_DATE_FORMAT))
            }

            model.deletedFlag = entity.deletedFlag

            return model
        }

        fun convertToEntity(model: NightShiftSuggestItem): ShiftSuggestItem {
            val entity = ShiftSuggestItem()

            entity.id = model.id
            // Formats with the same resource pattern that convertFromEntity parses with.
            entity.date = DateFormatter.format(model.date,
                    AppEnvironment.getString(R.string.ISO_8601_DATE_FORMAT))
            entity.deletedFlag = model.deletedFlag

            return entity
        }

        override fun createFromParcel(parcel: Parcel): NightShiftSuggestItem? {
            return NightShiftSuggestItem(parcel)
        }

        override fun newArray(size: Int): Array<NightShiftSuggestItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 内部からの読み込み用コンストラクタ
     */
    constructor(parcel: Parcel) : this() {
        // Reads in writeToParcel's order. The as? casts give null rather than an exception when
        // the stored value is null or of another type.
        id = parcel.readString()
        date = parcel.readValue(Date::class.java.classLoader) as? Date
        deletedFlag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }
}
