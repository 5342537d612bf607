/*
 * Models meeting purposes as groups of Purpose entries converted from a PurposeGroups response.
 * convertFromEntity maps each response group through PurposeGroup's converter. That converter maps
 * each purpose through Purpose's converter, which turns the response input type into the local
 * InputType. The nested Purpose and PurposeGroup are Parcelable: a group writes its purposes as a
 * typed list, and each purpose stores its input type as the enum ordinal.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.meeting.dto.PurposeGroups

class MeetingPurpose {

    var groups = arrayListOf<PurposeGroup>()

    companion object {

        fun convertFromEntity(entity: PurposeGroups): MeetingPurpose {
            val result: MeetingPurpose = MeetingPurpose()

            result.groups =
                ArrayList(entity.groups.map { PurposeGroup.convertFromEntity(it) })

            return result
        }
    }

    class Purpose() : Parcelable {
        var id: String? = null
        var text: String? = null
        var inputType: InputType? = null
        var productType: String? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(id)
                writeString(text)
                // Stores the ordinal rather than id, so the Parcel constructor can index
                // InputType.values() with it; reordering the InputType constants changes how
                // stored values are read back.
                writeInt(inputType?.ordinal!!)
                writeString(productType)
            }
        }

        companion object CREATOR : Parcelable.Creator<Purpose> {

            fun convertFromEntity(entity: PurposeGroups.Purpose): Purpose {
                val result = Purpose()

                result.id = entity.id
                result.text = entity.text

                // A null response input type maps to NONE. Because this when is used as a value, a
                // new PurposeInputType constant needs its own branch here for the code to compile.
                result.inputType = when (entity.inputType) {
                    null,
                    PurposeGroups.PurposeInputType.NONE -> InputType.NONE

                    PurposeGroups.PurposeInputType.DRUG -> InputType.DRUG

                    PurposeGroups.PurposeInputType.PRODUCT -> InputType.PRODUCT

                    PurposeGroups.PurposeInputType.INVESTIGATIONAL_DRUG -> InputType.INVESTIGATIONAL_DRUG

                }
                result.productType = entity.productType

                return result
            }

            override fun createFromParcel(parcel: Parcel): Purpose {
                return Purpose(parcel)
            }

            override fun newArray(size: Int): Array<Purpose?> {
                return arrayOfNulls(size)
            }
        }

        constructor(parcel: Parcel) : this() {
            id = parcel.readString()
            text = parcel.readString()
            // The ordinal written by writeToParcel is used directly as the index into the constant
            // array.
            inputType = InputType.values()[parcel.readInt()]
            productType = parcel.readString()
        }

    }

    /**
     * The id values 0 to 3 match the ordinals, but the Parcel code above reads and writes the
     * ordinal, not id.
     */
    enum class InputType(val id: Int?) {
        NONE(0), DRUG(1), PRODUCT(2), INVESTIGATIONAL_DRUG(3)
    }

    class PurposeGroup() : Parcelable {
        var title: String? = null
        var purposes = arrayListOf<Purpose>()
        var pharmacy = false

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(title)
                writeTypedList(purposes)
                // The flag is stored as one byte, 1 or 0, and read back as true for any non-zero
                // byte.
                writeByte(if (pharmacy) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<PurposeGroup> {

            fun convertFromEntity(entity: PurposeGroups.PurposeGroup): PurposeGroup {
                val result = PurposeGroup()

                result.title = entity.title
                // Keeps the response's purpose order within the group.
                result.purposes = ArrayList(entity.purposes
                    .map { Purpose.CREATOR.convertFromEntity(it) })
                result.pharmacy = entity.pharmacy

                return result
            }

            override fun createFromParcel(parcel: Parcel): PurposeGroup {
                return PurposeGroup(parcel)
            }

            override fun newArray(size: Int): Array<PurposeGroup?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads title, purposes and pharmacy in the order writeToParcel writes them; a null
         * purposes list becomes empty.
         */
        constructor(parcel: Parcel) : this() {
            title = parcel.readString()
            val list = parcel.createTypedArrayList(Purpose)
            purposes = if (list != null) list else ArrayList()
            pharmacy = parcel.readByte() != 0.toByte()
        }

    }
}
