/*
 * Bundles OtherPlanItem entries with the isDisplay, delete and add flags, built from a
 * ShiftOtherPlanResponse and passed through Parcels or clones. In the Parcel, the item count comes
 * first, then each item as a Parcelable, then what super.writeToParcel writes. ParcelCreator reads
 * it back in that order and calls readFlags last, and the companion exposes it as the static
 * CREATOR field.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.data.repository.api.entity.shift.ShiftOtherPlanResponse

class OtherPlan(var otherPlanItems: ArrayList<OtherPlanItem> = ArrayList()) : SuggestionBase(), Parcelable, Cloneable {

    /**
     * The item count and the items are written, followed by the display, delete and add flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(otherPlanItems.size)
        for (value in otherPlanItems) {
            dest.writeParcelable(value, flags)
        }
        super.writeToParcel(dest, flags)
    }

    /**
     * Replaces each item with its clone() in a new list, so changing the clone's list leaves the
     * original's list unchanged.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun clone(): OtherPlan {
        val clone = OtherPlan()

        clone.isDisplay = isDisplay
        clone.delete = delete
        clone.add = add

        clone.otherPlanItems = ArrayList()
        for (value: OtherPlanItem in otherPlanItems) {
            clone.otherPlanItems.add(value.clone())
        }

        return clone
    }

    /**
     * Parcel向け処理クラス
     */
    class ParcelCreator : Parcelable.Creator<OtherPlan> {
        override fun createFromParcel(parcel: Parcel): OtherPlan {
            // The leading count sizes the list. A null readParcelable result fails at !! with
            // NullPointerException.
            val size = parcel.readInt()
            val otherPlans = ArrayList<OtherPlanItem>(size)
            for (i in 0 until size) {
                otherPlans.add(parcel.readParcelable(OtherPlan::class.java.classLoader)!!)
            }

            val otherPlan = OtherPlan(otherPlans)
            // Flags are read last because super.writeToParcel wrote them after the items.
            otherPlan.readFlags(parcel)
            return otherPlan
        }

        override fun newArray(size: Int): Array<OtherPlan?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parcel格納処理クラス
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtherPlan> = ParcelCreator()

        fun convertFromEntity(entity: ShiftOtherPlanResponse): OtherPlan {
            val model = OtherPlan()

            // Null flags become false, and a null item list leaves an empty list; each present
            // item goes through OtherPlanItem.convertFromEntity.
            model.isDisplay = entity.isDisplay ?: false
            model.delete = entity.delete ?: false
            model.add = entity.add ?: false

            model.otherPlanItems = ArrayList()
            entity.otherPlanItems?.forEach { value ->
                model.otherPlanItems.add(OtherPlanItem.convertFromEntity(entity = value))
            }

            return model
        }
    }
}
