/*
 * Holds one attached file's size, type, name and path, plus two derived strings, and carries it
 * between Android Parcels, API entities, scan results and Firebase Storage metadata. The Parcel
 * constructor and writeToParcel must handle the six fields in the same order. The companion
 * converters build instances from a FileEntity list, the first scan result or StorageMetadata, and
 * also turn instances back into FileEntity. Of these converters, only convertFromListEntity fills
 * textCheckFile and content.
 */
package jp.syvemex.app.domain.model.calendar

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.storage.StorageMetadata
import app.scan.ScanResponse
import jp.syvemex.app.common.extension.formatFileSize
import jp.syvemex.app.data.repository.api.entity.calendar.FileEntity

class EventAttachFile() : Parcelable {
    var size: Long = 0
    var type: String? = null
    var name: String? = null
    var path: String? = null
    var textCheckFile: String? = null
    var content: String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side without
     * the other shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        size = parcel.readLong()
        type = parcel.readString()
        name = parcel.readString()
        path = parcel.readString()
        textCheckFile = parcel.readString()
        content = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(size)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(textCheckFile)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventAttachFile> {
        override fun createFromParcel(parcel: Parcel): EventAttachFile {
            return EventAttachFile(parcel)
        }

        override fun newArray(size: Int): Array<EventAttachFile?> {
            return arrayOfNulls(size)
        }
        /**
         * Puts the formatted size in parentheses after the text, keeping the space after "(". A
         * null text is rendered as the literal "null".
         */
        fun getContent(text:String?,size:Long):String{
           return "$text( ${size.formatFileSize()})"
        }
        /**
         * Copies only size, type, name and path into fresh objects, so textCheckFile and content
         * are null in the copies.
         */
        fun copy(others:ArrayList<EventAttachFile>):ArrayList<EventAttachFile>{
            var arr = arrayListOf<EventAttachFile>()
            for(other in others){
                val dto = EventAttachFile()
                dto.size = other.size
                dto.type = other.type
                dto.name = other.name
                dto.path = other.path
                arr.add(dto)
            }
            return arr
        }
        fun convertFromListEntity(eventEntitys: ArrayList<FileEntity>): ArrayList<EventAttachFile> {
            val arrFiles = arrayListOf<EventAttachFile>()
            for (entity in eventEntitys) {
                val file = EventAttachFile()
                // A missing size becomes 0.
                file.size = entity.size ?: 0
                file.type = entity.type
                file.name =  entity.name
                file.path = entity.path
                // Joins the values with no separators. For example, size 10, type "pdf" and name
                // "a" give "10pdfa", and a null type or name is appended as "null".
                file.textCheckFile = file.size.toString() + file.type + file.name
                file.content = getContent(file.name,file.size)
                arrFiles.add(file)
            }
            return arrFiles
        }
        fun convertFromUploadFileEntity(result:ScanResponse?): EventAttachFile {
            var file = EventAttachFile()
            // Only the first result is used. A null response or a null or empty result list
            // returns a file with size 0 and all strings null.
            val uploadFileEntity = result?.results?.takeIf { it.isNotEmpty() }?.get(0)
            if ( uploadFileEntity != null) {
                file.size = uploadFileEntity.size?: 0
                file.type = uploadFileEntity.contentType
                file.name = uploadFileEntity.name
                file.path = uploadFileEntity.firPath
            }
            return file
        }
        fun convertFromMetadata(metadata: StorageMetadata?): EventAttachFile {
            var file = EventAttachFile();
            // If metadata is null, every field keeps its default. The name comes from the custom
            // metadata key "name".
            file.size = metadata?.getSizeBytes() ?: 0
            file.type = metadata?.getContentType() ?: null
            file.name = metadata?.getCustomMetadata("name") ?: null
            file.path = metadata?.getPath() ?: null
            return file
        }

        /**
         * Only size, type, name and path are carried over, so textCheckFile and content are
         * dropped.
         */
        fun convertToEntity(eventAttachFiles: ArrayList<EventAttachFile>): ArrayList<FileEntity> {
            val files = arrayListOf<FileEntity>()
            for (event in eventAttachFiles) {
                val file = FileEntity()
                file.size = event.size

                file.type = event.type
                file.name = event.name
                file.path = event.path
                files.add(file)
            }
            return files
        }

    }
}
