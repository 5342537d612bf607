/*
 * Holds an attachment's file id and name. It can be built from an entity or rebuilt from an
 * Android Parcel so it can pass between components. writeToParcel writes fileId and then fileName,
 * and the parcel constructor reads them back in that order. Any new field must be added at the
 * same position in both.
 */
package jp.syvemex.app.domain.model.meeting.frame

import android.os.Parcel
import android.os.Parcelable
import entity.AspirationAttachmentEntity

class AspirationAttachment() : Parcelable {

    var fileId: String? = null
    var fileName: String? = null

    constructor(parcel: Parcel) : this() {
        fileId = parcel.readString()
        fileName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileId)
        parcel.writeString(fileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AspirationAttachment> {

        /**
         * The entity is non-null, but its two values are copied as they are, so either field may
         * still end up null.
         */
        fun convertFromEntity(entity: AspirationAttachmentEntity): AspirationAttachment {
            val model = AspirationAttachment()
            model.fileId = entity.fileId
            model.fileName = entity.fileName
            return model
        }

        /**
         * Output keeps the input's order and size. Each entity maps to exactly one model, and an
         * empty list gives an empty list.
         */
        fun convertListEntity(entity: ArrayList<AspirationAttachmentEntity>): ArrayList<AspirationAttachment> {
            val list = ArrayList<AspirationAttachment>()
            entity.forEach {
                list.add(CREATOR.convertFromEntity(it))
            }
            return list
        }

        override fun createFromParcel(parcel: Parcel): AspirationAttachment {
            return AspirationAttachment(parcel)
        }

        override fun newArray(size: Int): Array<AspirationAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
