/*
 * Describes one checkable item with an id, text, description, display order and a list of Example
 * objects, built from a ProprietyItem by convertFromEntity. The parcel format covers only id,
 * propriety, description, displayOrder and isChecked. As a result, examples is always null after
 * an instance is read back from a parcel. copy() duplicates the fields for a separate checked
 * state, but the examples list stays shared.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.meeting.dto.ProprietyItem

class DetailPropriety() : Parcelable {
    var id: String? = null
    var propriety: String? = null
    var description: String? = null
    var displayOrder: Int? = 0
    var examples: ArrayList<Example>? = null
    var isChecked: Boolean? = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        propriety = parcel.readString()
        description = parcel.readString()
        // A safe cast, so a displayOrder or isChecked written as null comes back null instead of
        // the defaults 0 and false.
        displayOrder = parcel.readValue(Int::class.java.classLoader) as? Int
        isChecked = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(propriety)
        parcel.writeString(description)
        parcel.writeValue(displayOrder)
        // examples is not written, so the parcel constructor does not read it either.
        parcel.writeValue(isChecked)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailPropriety> {
        override fun createFromParcel(parcel: Parcel): DetailPropriety {
            return DetailPropriety(parcel)
        }

        override fun newArray(size: Int): Array<DetailPropriety?> {
            return arrayOfNulls(size)
        }

        /**
         * isChecked is not copied from the entity and keeps its default of false.
         */
        fun convertFromEntity(entity: ProprietyItem): DetailPropriety {
            return DetailPropriety().apply {
                id = entity.id
                propriety = entity.propriety
                description = entity.description
                displayOrder = entity.displayOrder
                // examples always starts as an empty list here, so a null entity.examples gives an
                // empty list rather than null.
                examples = arrayListOf()
                entity.examples?.forEach {
                    // Each entity example is converted one by one with Example.convertFromEntity,
                    // keeping the source order.
                    examples?.add(Example.convertFromEntity(it))
                }
            }
        }
    }

    /**
     * A shallow copy. The new object points at the same examples list, so adding to or removing
     * from one list changes the other. Reassigning isChecked or the other fields on the copy
     * leaves the source untouched.
     */
    fun copy(): DetailPropriety {
        return DetailPropriety().apply {
            id = this@DetailPropriety.id
            propriety = this@DetailPropriety.propriety
            description = this@DetailPropriety.description
            displayOrder = this@DetailPropriety.displayOrder
            examples = this@DetailPropriety.examples
            isChecked = this@DetailPropriety.isChecked
        }
    }
}
