/*
 * Holds an off-work plan's id, short name, name and month as plain strings, built from a
 * ShiftPlanInfo entity and passed through Parcels or copied. writeToParcel and the Parcel
 * constructor use the same four-string order. The companion named CREATOR serves as the static
 * creator that Parcelable looks up.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.data.repository.api.entity.shift.ShiftPlanInfo

class OffWorkItem : Parcelable, Cloneable {
    var id: String? = null
    var shortName: String? = null
    var name: String? = null
    var month: String? = null

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the Parcel constructor. writeString accepts null, so unset fields
     * come back null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(shortName)
        parcel.writeString(name)
        parcel.writeString(month)
    }

    /**
     * Strings are immutable, so copying the references fully separates the clone from the
     * original.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun clone(): OffWorkItem {
        val clone = OffWorkItem()

        clone.id = id
        clone.shortName = shortName
        clone.name = name
        clone.month = month

        return clone
    }

    /**
     * Parcel向け処理クラス
     */
    companion object CREATOR : Parcelable.Creator<OffWorkItem> {
        /**
         * Copies the four entity fields one to one, with no parsing or defaults.
         */
        fun convertFromEntity(entity: ShiftPlanInfo): OffWorkItem {
            val model = OffWorkItem()

            model.id = entity.id
            model.shortName = entity.shortName
            model.name = entity.name
            model.month = entity.month

            return model
        }

        override fun createFromParcel(parcel: Parcel): OffWorkItem? {
            return OffWorkItem(parcel)
        }

        override fun newArray(size: Int): Array<OffWorkItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 内部からの読み込み用コンストラクタ
     */
    constructor(parcel: Parcel) : this() {
        // Reads the four strings in the exact order writeToParcel wrote them.
        id = parcel.readString()
        shortName = parcel.readString()
        name = parcel.readString()
        month = parcel.readString()
    }
}
