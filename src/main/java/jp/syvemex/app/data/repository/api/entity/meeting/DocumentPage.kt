/*
 * Carries a document page's id and file path between Android components as a Parcel, and builds
 * pages from Attachment2 lists. writeToParcel and the Parcel constructor form a pair: they must
 * handle the same two strings in the same order. The CREATOR companion is how Android rebuilds
 * pages from a Parcel.
 */
package jp.syvemex.app.data.repository.api.entity.meeting

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import app.meeting.dto.Attachment2

class DocumentPage() : Parcelable
{
    var id: String? = null
    var filePath: String? = null

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString( id)
        parcel.writeString( filePath)
    }

    // Reads id then filePath, the order writeToParcel writes them in. If either side changed the
    // order, each value would land in the other field.
    constructor(parcel: Parcel) : this()
    {
        id = parcel.readString()
        filePath = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<DocumentPage>
    {
        override fun createFromParcel(parcel: Parcel): DocumentPage
        {
            return DocumentPage(parcel)
        }

        override fun newArray(size: Int): Array<DocumentPage?>
        {
            return arrayOfNulls(size)
        }

        /**
         * Copies id and filePath from each attachment into a new page and keeps the list order. An
         * empty input gives an empty list.
         */
        fun convertFromEntity(entity: ArrayList<Attachment2>): ArrayList<DocumentPage>
        {
            val list = ArrayList<DocumentPage>()
            for (page in entity)
            {
                val pageModel = DocumentPage()
                pageModel.id = page.id
                pageModel.filePath = page.filePath
                list.add(pageModel)
            }
            return list
        }
    }
}
