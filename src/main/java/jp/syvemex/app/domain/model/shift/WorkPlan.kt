/*
 * Wraps a list of WorkPlanItem together with the SuggestionBase flags. It converts from the
 * WorkPlanList API entity, deep-copies through clone and parcels through WorkPlanCreator. The
 * parcel layout is an item count, then each item's fields, then the three flags, and
 * WorkPlanCreator reads that same sequence.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.data.repository.api.entity.shift.WorkPlanList

class WorkPlan(var workPlanItems: ArrayList<WorkPlanItem> = ArrayList()): SuggestionBase(),Parcelable,Cloneable {


    /**
     * The item list is written first, followed by the inherited isDisplay, delete and add flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        with(workPlanItems) {
            // The count tells WorkPlanCreator how many items to read before the flags; an empty
            // list writes only 0.
            writeInt(this.size)
            for (item in this) {
                item.writeToParcel(dest, flags)
            }
        }
        super.writeToParcel(dest, flags)
    }

    /**
     * Builds a new instance rather than calling super.clone, so the items list is a new ArrayList
     * holding each item's clone.
     */
    public override fun clone(): WorkPlan {
        return WorkPlan().also {
            it.isDisplay = isDisplay
            it.delete = delete
            it.add = add
            it.workPlanItems = ArrayList<WorkPlanItem>().also { items: ArrayList<WorkPlanItem> ->
                for (item in workPlanItems) {
                    items.add(item.clone())
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkPlan> = WorkPlanCreator()
        fun convertFromEntity(entity: WorkPlanList): WorkPlan {
            return WorkPlan().also {
                // Null flags on the entity become false, and a null item list leaves workPlanItems
                // empty.
                it.isDisplay = entity.isDisplay ?: false
                it.delete = entity.delete ?: false
                it.add = entity.add ?: false
                it.workPlanItems = ArrayList()
                entity.workPlanItems?.let { items ->
                    for (item in items) {
                        it.workPlanItems.add(WorkPlanItem.convertFromEntity(item))
                    }
                }
            }
        }
    }

    class WorkPlanCreator : Parcelable.Creator<WorkPlan> {
        override fun createFromParcel(parcel: Parcel): WorkPlan {

            // Example: for a parcel holding 2 items, this reads 2, then two items, and then
            // readFlags takes the three flags that follow.
            val readen: Int = parcel.readInt()
            val list: ArrayList<WorkPlanItem> = ArrayList(readen)
            for (i in 0 until readen) {
                list.add(WorkPlanItem.CREATOR.createFromParcel(parcel))
            }
            return WorkPlan(list).also { it.readFlags(parcel) }
        }

        override fun newArray(size: Int): Array<WorkPlan?> =arrayOfNulls(size)
    }


}
