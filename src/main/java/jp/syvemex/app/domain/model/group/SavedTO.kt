/*
 * A parcelable saved recipient set with id, name, group id, member officeUserIds and an enabled
 * flag. convertFromEntity copies everything except isEnable, which stays false. SavedTOCreator
 * rebuilds it by reading fields in the order writeToParcel writes them.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable
import app.article.SavedTOEntity

class SavedTO(var id:String? = null, var name:String? = null, var groupId:String? = null, var officeUserIds:MutableList<String> = mutableListOf(), var isEnable:Boolean = false):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
            writeString(groupId)
            writeStringList(officeUserIds)
            // The flag is parcelled as 1 or 0 and read back as true for any nonzero Int.
            writeInt(if(isEnable) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedTO> = SavedTOCreator()

        fun convertFromEntity(entity: SavedTOEntity): SavedTO {
            return SavedTO().also {
                it.id = entity.id
                it.name = entity.name
                it.groupId = entity.groupId
                it.officeUserIds.addAll(entity.officeUserIds)
            }
        }
    }

    class SavedTOCreator : Parcelable.Creator<SavedTO> {
        override fun createFromParcel(parcel: Parcel): SavedTO {
            // Arguments are evaluated left to right, so the reads match the write order; a null
            // list read throws through !!.
            return SavedTO(parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList()!!,  parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SavedTO?> {
            return arrayOfNulls(size)
        }
    }
}
