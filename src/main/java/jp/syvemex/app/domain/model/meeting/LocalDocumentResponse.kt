/*
 * Holds metadata of a local file (size, type, name, path and creation date) copied from a FileInfo
 * and passed between components as a Parcelable.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.meeting.dto.FileInfo

class LocalDocumentResponse() : Parcelable {
    var size: Long = 0
    var type: String? = null
    var name: String? = null
    var path: String? = null
    var createdDate: String? = null

    companion object CREATOR : Parcelable.Creator<LocalDocumentResponse> {

        const val TYPE_IMAGE = "image"

        /**
         * A null entity gives an instance with size 0 and every text field null.
         */
        fun convertFromEntity(entity: FileInfo?): LocalDocumentResponse {
            val result = LocalDocumentResponse()

            entity?.let {
                result.size = it.size
                result.type = it.type
                result.name = it.name
                result.path = it.path
                result.createdDate = it.createdDate

            }

            return result
        }

        override fun createFromParcel(parcel: Parcel): LocalDocumentResponse {
            return LocalDocumentResponse(parcel)
        }

        override fun newArray(size: Int): Array<LocalDocumentResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the same order writeToParcel writes them: size, type, name, path,
     * createdDate.
     */
    constructor(parcel: Parcel) : this() {
        size = parcel.readLong()
        type = parcel.readString()
        name = parcel.readString()
        path = parcel.readString()
        createdDate = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(size)
            writeString(type)
            writeString(name)
            writeString(path)
            writeString(createdDate)
        }
    }

    /**
     * A case-sensitive substring check of type against TYPE_IMAGE, so "image/png" counts as an
     * image while a null type or "IMAGE/PNG" does not.
     */
    fun isImage(): Boolean {
        return type != null && type!!.contains(TYPE_IMAGE)
    }

}
