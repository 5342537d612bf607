/*
 * Holds one night-shift NG entry (id, date, NG type, reason, deleted flag) and converts it to and
 * from the API entity ShiftNgItem, Android Parcels and copies. convertFromEntity parses the
 * entity's date string with the ISO_8601_DATE_FORMAT resource, convertToEntity formats it back
 * with the same resource, and every other field is copied as is. writeToParcel and the Parcel
 * constructor must handle the five fields in the same order. equals and hashCode both use the same
 * five fields, so equal items hash alike.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import app.model.base.NgReason
import app.model.base.ShiftItem
import app.constants.HashHelper
import jp.syvemex.app.R
import jp.syvemex.app.data.repository.api.entity.shift.ShiftNgItem
import app.util.AppEnvironment
import app.util.DateFormatter
import java.util.Date

class NightShiftNGItem : ShiftItem, Parcelable, Cloneable {
    /**
     * All fields are nullable and start null. equals, hashCode, the Parcel pair, clone and both
     * converters each cover all five, so a new field has to be added to each of them.
     */
    var id: String? = null
    var date: Date? = null
    var nightShiftNgType: NgReason? = null
    var reason: String? = null
    var deletedFlag: Boolean? = null

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Fields are compared one by one only when the other object is also a NightShiftNGItem;
        // anything else falls through to the inherited equals.
        if (other is NightShiftNGItem) {
            if (id != other.id) {
                return false
            } else if (date != other.date) {
                return false
            } else if (nightShiftNgType != other.nightShiftNgType) {
                return false
            } else if (reason != other.reason) {
                return false
            } else if (deletedFlag != other.deletedFlag) {
                return false
            }

            return true
        }

        return super.equals(other)
    }

    /**
     * Folds the fields in declaration order. Each field's hash is added (a null field adds 0), and
     * the sum is multiplied by helper.multiplier() before the next field, with Int overflow
     * wrapping. The last field is never multiplied, so an item whose only set field is deletedFlag
     * = true hashes to 1231, and an all-null item hashes to 0.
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
        hash += if (nightShiftNgType != null) {
            nightShiftNgType!!.hashCode()
        } else {
            0
        }

        hash *= helper.multiplier()
        hash += if (reason != null) {
            reason!!.hashCode()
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
     * Writes id, date, type, reason and deletedFlag in that order, and the Parcel constructor
     * reads them back in the same order. Reordering either side shifts every later field; null
     * fields round-trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(date)
        parcel.writeSerializable(nightShiftNgType)
        parcel.writeString(reason)
        parcel.writeValue(deletedFlag)
    }

    /**
     * Assigns the same field references to a new item, so the Date instance is shared: mutating it
     * through one item shows in the other.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun clone(): NightShiftNGItem {
        val clone = NightShiftNGItem()

        clone.id = id
        clone.date = date
        clone.nightShiftNgType = nightShiftNgType
        clone.reason = reason
        clone.deletedFlag = deletedFlag

        return clone
    }

    /**
     * Parcel向け処理クラス
     */
    companion object CREATOR : Parcelable.Creator<NightShiftNGItem> {
        /**
         * The date is parsed only when the string is non-null and non-empty; otherwise model.date
         * stays null.
         */
        fun convertFromEntity(entity: ShiftNgItem): NightShiftNGItem {
            val model = NightShiftNGItem()

            model.id = entity.id
            if (entity.date?.isNotEmpty() == true) {
                model.date = DateFormatter.parse(entity.date!!,
                        AppEnvironment.getString(R.string.ISO_8601_DATE_FORMAT))
            }

            model.nightShiftNgType = entity.nightShiftNgType
            model.reason = entity.reason
            model.deletedFlag = entity.deletedFlag

            return model
        }

        /**
         * Uses the same format resource as convertFromEntity, so a parse and format round trip
         * goes through one pattern.
         */
        fun convertToEntity(model: NightShiftNGItem): ShiftNgItem {
            val entity = ShiftNgItem()

            entity.id = model.id
            entity.date = DateFormatter.format(model.date,
                    AppEnvironment.getString(R.string.ISO_8601_DATE_FORMAT))
            entity.nightShiftNgType = model.nightShiftNgType
            entity.reason = model.reason
            entity.deletedFlag = model.deletedFlag

            return entity
        }

        /**
         * Delegates to the Parcel constructor declared below this companion.
         */
        override fun createFromParcel(parcel: Parcel): NightShiftNGItem? {
            return NightShiftNGItem(parcel)
        }

        override fun newArray(size: Int): Array<NightShiftNGItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 内部からの読み込み用コンストラクタ
     */
    constructor(parcel: Parcel) : this() {
        // Reads in writeToParcel's order. The safe casts turn a null or mismatched value into a
        // null field instead of throwing.
        id = parcel.readString()
        date = parcel.readValue(Date::class.java.classLoader) as? Date
        nightShiftNgType = parcel.readSerializable() as? NgReason
        reason = parcel.readString()
        deletedFlag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }
}
